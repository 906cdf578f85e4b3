package velrato.android.features.devices.presentation.screen.measure.zallafen.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ZallaFenOnyxMeasureActivity; injectMembers sets no fields, so the
 * activity keeps only what its own code assigns.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnyxMeasureActivity_MembersInjector implements MembersInjector<ZallaFenOnyxMeasureActivity> {
  public ZallaFenOnyxMeasureActivity_MembersInjector() {
  }

  @Override
  public void injectMembers(ZallaFenOnyxMeasureActivity instance) {
  }
}
