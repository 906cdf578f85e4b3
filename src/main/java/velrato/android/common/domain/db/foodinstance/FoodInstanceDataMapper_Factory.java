package velrato.android.common.domain.db.foodinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({

})
@DaggerGenerated
public final class FoodInstanceDataMapper_Factory implements Factory<FoodInstanceDataMapper> {
    @Override
    public FoodInstanceDataMapper get() {
        // The instance is never handed out; this always throws a NullPointerException.
        new FoodInstanceDataMapper();
        // A throw of null raises NullPointerException at this point.
        throw null;
    }
}
