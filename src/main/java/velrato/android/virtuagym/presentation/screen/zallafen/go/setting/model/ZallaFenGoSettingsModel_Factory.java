package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenGoSettingsModel, which has a constructor with no arguments.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGoSettingsModel_Factory implements Factory {

  @Override
  public final Object get() {
    new ZallaFenGoSettingsModel();
    throw null;
  }
}
