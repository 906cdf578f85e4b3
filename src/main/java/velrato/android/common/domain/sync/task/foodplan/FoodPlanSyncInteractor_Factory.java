package velrato.android.common.domain.sync.task.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FoodPlanSyncInteractor; it calls the no-argument constructor and takes no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodPlanSyncInteractor_Factory implements Factory<FoodPlanSyncInteractor> {
    @Override
    public FoodPlanSyncInteractor get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new FoodPlanSyncInteractor();
        throw null;
    }
}
