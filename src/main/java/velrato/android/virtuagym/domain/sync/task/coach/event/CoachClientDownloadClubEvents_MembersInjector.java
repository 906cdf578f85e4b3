/*
 * Dagger-generated MembersInjector for CoachClientDownloadClubEvents; with no injected fields, the
 * constructor takes no providers and injectMembers does nothing to the given instance.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientDownloadClubEvents_MembersInjector implements MembersInjector<CoachClientDownloadClubEvents> {
  public CoachClientDownloadClubEvents_MembersInjector() {
  }

  @Override
  public void injectMembers(CoachClientDownloadClubEvents instance) {
  }
}
