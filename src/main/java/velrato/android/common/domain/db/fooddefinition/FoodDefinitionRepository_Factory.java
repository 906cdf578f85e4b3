/*
 * Dagger factory for FoodDefinitionRepository; each get() call builds a new repository with the
 * no-argument constructor.
 */
package velrato.android.common.domain.db.fooddefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so every request gets its own repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodDefinitionRepository_Factory implements Factory<FoodDefinitionRepository> {
    @Override
    public FoodDefinitionRepository get() {
        // The instance is handed out to the caller.
        return new FoodDefinitionRepository();
    }
}
