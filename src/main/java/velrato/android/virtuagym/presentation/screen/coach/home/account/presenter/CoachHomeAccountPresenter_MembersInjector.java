/*
 * Gives Dagger a MembersInjector for CoachHomeAccountPresenter; its injectMembers body is empty,
 * so the presenter passed in keeps all its current field values.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachHomeAccountPresenter_MembersInjector implements MembersInjector<CoachHomeAccountPresenter> {
  @Override
    public final void injectMembers(CoachHomeAccountPresenter instance) {
  }
}
