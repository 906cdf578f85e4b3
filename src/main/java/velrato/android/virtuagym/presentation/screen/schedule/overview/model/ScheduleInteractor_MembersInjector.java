/*
 * MembersInjector for ScheduleInteractor whose injectMembers body is empty, so no field is
 * assigned and a null instance is never touched.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleInteractor_MembersInjector implements MembersInjector<ScheduleInteractor> {
  @Override
  public void injectMembers(ScheduleInteractor instance) {
  }
}
