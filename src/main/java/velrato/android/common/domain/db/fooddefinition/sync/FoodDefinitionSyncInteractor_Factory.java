package velrato.android.common.domain.db.fooddefinition.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodDefinitionSyncInteractor_Factory implements Factory<FoodDefinitionSyncInteractor> {
    @Override
    public FoodDefinitionSyncInteractor get() {
        // The instance is never handed out; this always throws a NullPointerException.
        new FoodDefinitionSyncInteractor();
        // A throw of null raises NullPointerException at this point.
        throw null;
    }
}
