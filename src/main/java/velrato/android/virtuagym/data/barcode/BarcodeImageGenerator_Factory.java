/*
 * Dagger factory for BarcodeImageGenerator. get calls the no-argument constructor each time, so
 * repeated calls never return the same generator and no state carries over between them.
 */
package velrato.android.virtuagym.data.barcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class BarcodeImageGenerator_Factory implements Factory {
  @Override
  public final Object get() {
    return new BarcodeImageGenerator();
  }

  public static final class InstanceHolder {
    static {
      new BarcodeImageGenerator_Factory();
    }
  }
}
