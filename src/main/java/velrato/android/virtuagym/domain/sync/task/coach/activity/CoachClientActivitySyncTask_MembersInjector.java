/*
 * Dagger members injector for CoachClientActivitySyncTask; injectMembers has an empty body, so it
 * sets nothing on the task instance passed in.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientActivitySyncTask_MembersInjector implements MembersInjector<CoachClientActivitySyncTask> {
    @Override
    public void injectMembers(CoachClientActivitySyncTask instance) {
    }
}
