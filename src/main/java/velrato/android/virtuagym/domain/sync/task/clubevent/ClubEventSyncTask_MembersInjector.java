/*
 * Dagger members injector for ClubEventSyncTask; injectMembers has an empty body, so it sets
 * nothing on the task passed in.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubEventSyncTask_MembersInjector implements MembersInjector<ClubEventSyncTask> {
    @Override
    public void injectMembers(ClubEventSyncTask instance) {
    }
}
