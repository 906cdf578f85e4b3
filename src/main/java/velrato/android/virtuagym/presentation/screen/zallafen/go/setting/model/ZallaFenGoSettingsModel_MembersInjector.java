package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger injector for ZallaFenGoSettingsModel; it sets no fields, so the instance is left
 * unchanged.
 */
@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGoSettingsModel_MembersInjector implements MembersInjector<ZallaFenGoSettingsModel> {

  @Override
  public void injectMembers(ZallaFenGoSettingsModel instance) {
  }
}
