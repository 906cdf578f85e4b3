/*
 * Dagger factory for DeletePlanInstanceInteractor, carrying scope and qualifier metadata; its get
 * method calls the no-argument DeletePlanInstanceInteractor constructor.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeletePlanInstanceInteractor_Factory implements Factory<DeletePlanInstanceInteractor> {

    @Override
    public DeletePlanInstanceInteractor get() {
        new DeletePlanInstanceInteractor();
        throw null;
    }
}
