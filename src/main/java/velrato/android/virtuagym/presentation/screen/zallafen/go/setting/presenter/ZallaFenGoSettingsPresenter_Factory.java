package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenGoSettingsPresenter, which has a constructor with no arguments.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGoSettingsPresenter_Factory implements Factory {

  @Override
  public final Object get() {
    new ZallaFenGoSettingsPresenter();
    throw null;
  }
}
