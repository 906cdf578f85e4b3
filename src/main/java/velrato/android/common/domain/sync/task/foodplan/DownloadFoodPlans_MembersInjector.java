/*
 * Implements Dagger's MembersInjector for DownloadFoodPlans with an empty injectMembers, so
 * injecting into an instance sets nothing and leaves it unchanged.
 */
package velrato.android.common.domain.sync.task.foodplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DownloadFoodPlans_MembersInjector implements MembersInjector<DownloadFoodPlans> {
    @Override
    public void injectMembers(DownloadFoodPlans instance) {
    }
}
