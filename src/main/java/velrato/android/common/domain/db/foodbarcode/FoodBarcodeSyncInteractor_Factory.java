package velrato.android.common.domain.db.foodbarcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodBarcodeSyncInteractor_Factory implements Factory<FoodBarcodeSyncInteractor> {
    @Override
    public FoodBarcodeSyncInteractor get() {
        // The instance is never handed out; this always throws a NullPointerException.
        new FoodBarcodeSyncInteractor();
        // A throw of null raises NullPointerException at this point.
        throw null;
    }
}
