/*
 * Dagger members injector for SendPlanAndActivitiesSyncTask; injectMembers has an empty body, so
 * it writes no fields and the passed task stays unchanged.
 */
package velrato.android.activity_core.domain.sync.plan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SendPlanAndActivitiesSyncTask_MembersInjector implements MembersInjector<SendPlanAndActivitiesSyncTask> {
  @Override
  public void injectMembers(final SendPlanAndActivitiesSyncTask instance) {}
}
