/*
 * Dagger members injector for CoachClientDownloadBodyMetrics; injectMembers has an empty body, so
 * it sets nothing on the instance it is passed.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientDownloadBodyMetrics_MembersInjector implements MembersInjector<CoachClientDownloadBodyMetrics> {
    @Override
    public void injectMembers(CoachClientDownloadBodyMetrics instance) {
    }
}
