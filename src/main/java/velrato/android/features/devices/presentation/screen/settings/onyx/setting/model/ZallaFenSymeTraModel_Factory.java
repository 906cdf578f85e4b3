package velrato.android.features.devices.presentation.screen.settings.onyx.setting.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenSymeTraModel. It carries no scope or qualifier metadata values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenSymeTraModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new ZallaFenSymeTraModel();
  }
}
