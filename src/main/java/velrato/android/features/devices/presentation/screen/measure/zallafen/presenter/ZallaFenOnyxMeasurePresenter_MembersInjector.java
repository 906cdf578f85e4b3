package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ZallaFenOnyxMeasurePresenter; injectMembers sets no fields, so the
 * passed presenter is left exactly as it was.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnyxMeasurePresenter_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurePresenter> {
  public ZallaFenOnyxMeasurePresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(ZallaFenOnyxMeasurePresenter instance) {
  }
}
