package velrato.android.common.domain.db.fooddefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({

})
@DaggerGenerated
public final class FoodDefinitionDataMapper_Factory implements Factory<FoodDefinitionDataMapper> {
    @Override
    public FoodDefinitionDataMapper get() {
        // The instance is never handed out; this always throws a NullPointerException.
        new FoodDefinitionDataMapper();
        // A throw of null raises NullPointerException at this point.
        throw null;
    }
}
