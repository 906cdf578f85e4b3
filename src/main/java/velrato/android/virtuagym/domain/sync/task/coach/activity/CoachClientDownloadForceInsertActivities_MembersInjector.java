/*
 * Dagger members injector for CoachClientDownloadForceInsertActivities; injectMembers has an empty
 * body, so it sets nothing on the instance it is passed.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientDownloadForceInsertActivities_MembersInjector implements MembersInjector<CoachClientDownloadForceInsertActivities> {
    @Override
    public void injectMembers(CoachClientDownloadForceInsertActivities instance) {
    }
}
