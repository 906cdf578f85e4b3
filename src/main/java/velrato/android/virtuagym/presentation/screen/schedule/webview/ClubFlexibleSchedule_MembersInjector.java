/*
 * MembersInjector for ClubFlexibleSchedule with an empty injectMembers: nothing is assigned and
 * the instance is never dereferenced.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubFlexibleSchedule_MembersInjector implements MembersInjector<ClubFlexibleSchedule> {
  @Override
  public void injectMembers(ClubFlexibleSchedule instance) {
  }
}
