package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger injector for ZallaFenGoSettingsPresenter; it sets no fields, so the instance is left
 * unchanged.
 */
@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGoSettingsPresenter_MembersInjector implements MembersInjector<ZallaFenGoSettingsPresenter> {

  @Override
  public void injectMembers(ZallaFenGoSettingsPresenter instance) {
  }
}
