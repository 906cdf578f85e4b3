/*
 * Dagger members injector for CoachClientAccountPresenter; injectMembers has an empty body, so an
 * account presenter passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientAccountPresenter_MembersInjector
    implements MembersInjector<CoachClientAccountPresenter> {
  @Override
  public void injectMembers(CoachClientAccountPresenter instance) {
  }
}
