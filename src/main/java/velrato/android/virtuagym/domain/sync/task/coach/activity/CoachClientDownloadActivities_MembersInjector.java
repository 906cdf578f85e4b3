/*
 * Dagger members injector for CoachClientDownloadActivities; injectMembers has an empty body, so
 * it sets nothing on the instance it is passed.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientDownloadActivities_MembersInjector implements MembersInjector<CoachClientDownloadActivities> {
    @Override
    public void injectMembers(CoachClientDownloadActivities instance) {
    }
}
