/*
 * Dagger Factory for a module binding; it has no fields, so get() uses no providers or module
 * instance.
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
public final class JStyleServiceModule_ProvidesModelFactory implements Factory {
  // Dagger's provision method for this binding.
  @Override
  public final Object get() {
    throw null;
  }
}
