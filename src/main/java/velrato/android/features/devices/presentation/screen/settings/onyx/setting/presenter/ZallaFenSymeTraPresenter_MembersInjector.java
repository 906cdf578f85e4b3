package velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ZallaFenSymeTraPresenter. It has no injected fields, so
 * injection does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenSymeTraPresenter_MembersInjector implements MembersInjector<ZallaFenSymeTraPresenter> {
  @Override
  public void injectMembers(ZallaFenSymeTraPresenter instance) {
  }

}
