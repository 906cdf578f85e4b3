/*
 * Dagger-generated Factory whose get() returns a new CertificateTransparencyProvider on every
 * call, needing no dependencies and applying no qualifier or scope.
 */
package velrato.android.common.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CertificateTransparencyProvider_Factory implements Factory {
  @Override
  public final Object get() {
    return new CertificateTransparencyProvider();
  }

  /**
   * The static initializer runs once, when the holder class is first loaded, and builds a factory
   * instance.
   */
  public static final class InstanceHolder {
    static {
      new CertificateTransparencyProvider_Factory();
    }
  }
}
