/*
 * Dagger factory for BarcodeValidator. Every get call builds a new validator with the no-argument
 * constructor, so separate callers never share one instance.
 */
package velrato.android.virtuagym.data.barcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class BarcodeValidator_Factory implements Factory {
  @Override
  public final Object get() {
    return new BarcodeValidator();
  }

  public static final class InstanceHolder {
    static {
      new BarcodeValidator_Factory();
    }
  }
}
