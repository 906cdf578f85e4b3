package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ZallaFenSymeTraActivity. It has no injected fields, so
 * injection does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenSymeTraActivity_MembersInjector implements MembersInjector<ZallaFenSymeTraActivity> {
  @Override
  public void injectMembers(ZallaFenSymeTraActivity instance) {
  }

}
