/*
 * Implements Dagger's MembersInjector for FoodPlanSyncTask with an empty injectMembers, so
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
public final class FoodPlanSyncTask_MembersInjector implements MembersInjector<FoodPlanSyncTask> {
    @Override
    public void injectMembers(FoodPlanSyncTask instance) {
    }
}
