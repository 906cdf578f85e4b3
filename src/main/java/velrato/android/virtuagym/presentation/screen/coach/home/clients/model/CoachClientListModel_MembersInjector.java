/*
 * Gives Dagger a MembersInjector for CoachClientListModel whose injectMembers body is empty, so
 * the model it receives keeps its existing state.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientListModel_MembersInjector implements MembersInjector<CoachClientListModel> {
  @Override
    public final void injectMembers(CoachClientListModel instance) {
  }
}
