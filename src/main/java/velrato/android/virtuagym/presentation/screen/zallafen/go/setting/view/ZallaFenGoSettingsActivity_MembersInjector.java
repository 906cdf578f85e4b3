package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger injector for ZallaFenGoSettingsActivity; it sets no fields, so the instance is left
 * unchanged.
 */
@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGoSettingsActivity_MembersInjector implements MembersInjector<ZallaFenGoSettingsActivity> {

  @Override
  public void injectMembers(ZallaFenGoSettingsActivity instance) {
  }
}
