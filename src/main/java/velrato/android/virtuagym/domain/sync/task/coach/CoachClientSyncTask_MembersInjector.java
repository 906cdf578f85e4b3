/*
 * Dagger members injector for CoachClientSyncTask; injectMembers has an empty body, so it sets
 * nothing on the task passed in.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientSyncTask_MembersInjector implements MembersInjector<CoachClientSyncTask> {
    @Override
    public void injectMembers(CoachClientSyncTask instance) {
    }
}
