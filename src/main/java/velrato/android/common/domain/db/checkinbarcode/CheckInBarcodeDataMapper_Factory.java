/*
 * Dagger-generated provider for CheckInBarcodeDataMapper. get returns a fresh mapper from the
 * no-argument constructor on every call, and InstanceHolder keeps one shared factory.
 */
package velrato.android.common.domain.db.checkinbarcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInBarcodeDataMapper_Factory implements Factory<CheckInBarcodeDataMapper> {
  /**
   * The binding has no scope, so two calls never return the same mapper.
   */
  @Override
  public CheckInBarcodeDataMapper get() {
    return new CheckInBarcodeDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily the first time InstanceHolder is used, and shared because the factory has no
     * fields.
     */
    private static final CheckInBarcodeDataMapper_Factory INSTANCE = new CheckInBarcodeDataMapper_Factory();
  }
}
