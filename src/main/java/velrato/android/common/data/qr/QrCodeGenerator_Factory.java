/*
 * Dagger factory for QrCodeGenerator with no dependencies: get builds each object through the
 * no-argument constructor, and a nested holder keeps one shared, stateless factory object.
 */
package velrato.android.common.data.qr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrCodeGenerator_Factory implements Factory<QrCodeGenerator> {
  @Override
  public QrCodeGenerator get() {
    return new QrCodeGenerator();
  }

  // Holder idiom: INSTANCE is created when this nested class is first initialized, so the single
  // factory needs no explicit synchronization.
  public static final class InstanceHolder {
    private static final QrCodeGenerator_Factory INSTANCE = new QrCodeGenerator_Factory();
  }
}
