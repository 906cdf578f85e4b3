/*
 * Dagger members injector for CoachClientSync; injectMembers has an empty body, so it sets nothing
 * on the instance passed in.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientSync_MembersInjector implements MembersInjector<CoachClientSync> {
    @Override
    public void injectMembers(CoachClientSync instance) {
    }
}
