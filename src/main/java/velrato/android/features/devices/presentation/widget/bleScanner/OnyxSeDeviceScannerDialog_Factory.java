/*
 * Dagger factory for OnyxSeDeviceScannerDialog, annotated with empty scope and qualifier metadata,
 * through which the dependency graph requests that dialog.
 */
package velrato.android.features.devices.presentation.widget.bleScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnyxSeDeviceScannerDialog_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
