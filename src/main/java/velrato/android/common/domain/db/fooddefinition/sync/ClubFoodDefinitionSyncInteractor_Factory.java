/*
 * Dagger factory for ClubFoodDefinitionSyncInteractor that builds interactors with the no-argument
 * constructor, so it needs no other bindings.
 */
package velrato.android.common.domain.db.fooddefinition.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({

})
@DaggerGenerated
public final class ClubFoodDefinitionSyncInteractor_Factory implements Factory<ClubFoodDefinitionSyncInteractor> {
    @Override
    public ClubFoodDefinitionSyncInteractor get() {
        // A new interactor is built on every call, so the binding is unscoped and no state is
        // shared between callers.
        return new ClubFoodDefinitionSyncInteractor();
    }

    // The JVM creates INSTANCE once, when this nested holder class is first initialized.
    public static final class InstanceHolder {
        private static final ClubFoodDefinitionSyncInteractor_Factory INSTANCE = new ClubFoodDefinitionSyncInteractor_Factory();
    }
}
