/*
 * Gives Dagger a MembersInjector for CoachHomeClientListPresenter whose injectMembers body is
 * empty, so injecting the presenter leaves all its fields as they were.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachHomeClientListPresenter_MembersInjector implements MembersInjector<CoachHomeClientListPresenter> {
  @Override
    public final void injectMembers(CoachHomeClientListPresenter instance) {
  }
}
