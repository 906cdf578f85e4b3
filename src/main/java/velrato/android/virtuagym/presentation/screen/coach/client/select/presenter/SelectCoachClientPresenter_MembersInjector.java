/*
 * Gives Dagger a MembersInjector for SelectCoachClientPresenter; injectMembers has an empty body,
 * so calling it leaves every field of the presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectCoachClientPresenter_MembersInjector implements MembersInjector<SelectCoachClientPresenter> {
  @Override
    public final void injectMembers(SelectCoachClientPresenter instance) {
  }
}
