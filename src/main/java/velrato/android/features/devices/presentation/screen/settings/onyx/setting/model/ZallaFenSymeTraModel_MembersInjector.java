package velrato.android.features.devices.presentation.screen.settings.onyx.setting.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ZallaFenSymeTraModel. It declares no injected fields, so
 * injectMembers leaves the instance unchanged.
 */
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenSymeTraModel_MembersInjector implements MembersInjector<ZallaFenSymeTraModel> {
  @Override
  public void injectMembers(ZallaFenSymeTraModel instance) {
  }

}
