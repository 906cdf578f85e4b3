/*
 * Gives Dagger a MembersInjector for CoachHomeFeedInteractor whose injectMembers has an empty
 * body, so the interactor it receives keeps its existing state.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachHomeFeedInteractor_MembersInjector implements MembersInjector<CoachHomeFeedInteractor> {
  @Override
    public final void injectMembers(CoachHomeFeedInteractor instance) {
  }
}
