package velrato.android.common.domain.sync.task.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for DownloadFoodPlans; it calls the no-argument constructor and takes no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadFoodPlans_Factory implements Factory<DownloadFoodPlans> {
    @Override
    public DownloadFoodPlans get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new DownloadFoodPlans();
        throw null;
    }
}
