/*
 * Dagger-generated provider for CheckInBarcodeMapper whose get() calls the mapper's no-argument
 * constructor each time, so callers never share an instance.
 */
package velrato.android.common.domain.model.checkinbarcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckInBarcodeMapper_Factory implements Factory<CheckInBarcodeMapper> {
  @Override
  public CheckInBarcodeMapper get() {
    return new CheckInBarcodeMapper();
  }

  /**
   * The static initializer constructs one factory when the JVM first initializes this holder
   * class.
   */
  public static final class InstanceHolder {
    static {
      new CheckInBarcodeMapper_Factory();
    }
  }
}
