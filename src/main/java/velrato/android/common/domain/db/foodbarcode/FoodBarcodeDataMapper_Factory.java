/*
 * Dagger factory for FoodBarcodeDataMapper that builds each mapper with its no-argument
 * constructor and needs no other bindings.
 */
package velrato.android.common.domain.db.foodbarcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({

})
@DaggerGenerated
public final class FoodBarcodeDataMapper_Factory implements Factory<FoodBarcodeDataMapper> {
    @Override
    public FoodBarcodeDataMapper get() {
        // Every call yields a fresh mapper, so no instance is shared.
        return new FoodBarcodeDataMapper();
    }

    // The JVM initializes INSTANCE once, on first use of this holder.
    public static final class InstanceHolder {
        private static final FoodBarcodeDataMapper_Factory INSTANCE = new FoodBarcodeDataMapper_Factory();
    }
}
