/*
 * Dagger Factory for a module binding that keeps no module instance and no providers, so get()
 * reads no state.
 */
package velrato.android.features.devices.injection.module;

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
public final class JStyleServiceModule_ProvidesActivityForDayDecoderFactory implements Factory {
  // Typed Object because the class implements the raw Factory interface.
  @Override
  public final Object get() {
    throw null;
  }
}
