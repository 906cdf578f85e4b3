/*
 * MembersInjector for ClubWebSchedule whose injectMembers does nothing, so no field is set and
 * null is accepted without error.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubWebSchedule_MembersInjector implements MembersInjector<ClubWebSchedule> {
  @Override
  public void injectMembers(ClubWebSchedule instance) {
  }
}
