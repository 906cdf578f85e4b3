/*
 * Dagger factory for PlanInstanceDurationInteractor, carrying scope and qualifier metadata; its
 * get method calls the no-argument PlanInstanceDurationInteractor constructor.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PlanInstanceDurationInteractor_Factory implements Factory<PlanInstanceDurationInteractor> {

    @Override
    public PlanInstanceDurationInteractor get() {
        new PlanInstanceDurationInteractor();
        throw null;
    }
}
