package velrato.android.common.domain.sync.task.foodinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FoodInstanceSyncTask; it calls the no-argument constructor and takes no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodInstanceSyncTask_Factory implements Factory<FoodInstanceSyncTask> {
    @Override
    public FoodInstanceSyncTask get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new FoodInstanceSyncTask();
        throw null;
    }
}
