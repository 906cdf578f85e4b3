/*
 * Dagger members injector for CoachClientBodyMetricSyncTask; injectMembers has an empty body, so
 * it sets nothing on the task it is passed.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientBodyMetricSyncTask_MembersInjector implements MembersInjector<CoachClientBodyMetricSyncTask> {
    @Override
    public void injectMembers(CoachClientBodyMetricSyncTask instance) {
    }
}
