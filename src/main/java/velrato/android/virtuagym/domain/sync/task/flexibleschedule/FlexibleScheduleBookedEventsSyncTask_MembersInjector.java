/*
 * Dagger-generated MembersInjector for FlexibleScheduleBookedEventsSyncTask. injectMembers has an
 * empty body, so the passed instance, or null, is left unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.flexibleschedule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FlexibleScheduleBookedEventsSyncTask_MembersInjector implements MembersInjector<FlexibleScheduleBookedEventsSyncTask> {
  @Override
  public void injectMembers(FlexibleScheduleBookedEventsSyncTask instance) {
  }
}
