/*
 * Dagger-generated provider for FoodBarcodeMapper; each get() call returns a new mapper from the
 * no-argument constructor, and no instance is kept.
 */
package velrato.android.common.domain.model.foodbarcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FoodBarcodeMapper_Factory implements Factory<FoodBarcodeMapper> {
  @Override
  public FoodBarcodeMapper get() {
    return new FoodBarcodeMapper();
  }

  /**
   * The static block runs once, on first initialization of InstanceHolder, and constructs a
   * factory.
   */
  public static final class InstanceHolder {
    static {
      new FoodBarcodeMapper_Factory();
    }
  }
}
