/*
 * Dagger Factory for SettingsAccountStateProvider; get() builds a new provider, discards it and
 * throws, so get() never returns a value.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsAccountStateProvider_Factory implements Factory {
  @Override
  public final Object get() {
    new SettingsAccountStateProvider();
    throw null;
  }
}
