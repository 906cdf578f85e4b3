/*
 * Dagger factory for PlanInstanceRepository with scope and qualifier metadata; its get method
 * calls the no-argument PlanInstanceRepository constructor.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PlanInstanceRepository_Factory implements Factory<PlanInstanceRepository> {

    @Override
    public PlanInstanceRepository get() {
        new PlanInstanceRepository();
        throw null;
    }
}
