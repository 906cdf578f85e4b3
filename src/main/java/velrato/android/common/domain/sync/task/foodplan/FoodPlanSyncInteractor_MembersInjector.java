/*
 * Implements Dagger's MembersInjector for FoodPlanSyncInteractor with an empty injectMembers, so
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
public final class FoodPlanSyncInteractor_MembersInjector implements MembersInjector<FoodPlanSyncInteractor> {
    @Override
    public void injectMembers(FoodPlanSyncInteractor instance) {
    }
}
