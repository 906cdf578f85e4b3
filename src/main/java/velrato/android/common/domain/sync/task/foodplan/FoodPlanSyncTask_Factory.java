package velrato.android.common.domain.sync.task.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FoodPlanSyncTask; it calls the no-argument constructor and takes no
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodPlanSyncTask_Factory implements Factory<FoodPlanSyncTask> {
    @Override
    public FoodPlanSyncTask get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new FoodPlanSyncTask();
        throw null;
    }
}
