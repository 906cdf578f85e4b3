package velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenSymeTraPresenter. It carries no scope or qualifier metadata
 * values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenSymeTraPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ZallaFenSymeTraPresenter();
    throw null;
  }
}
