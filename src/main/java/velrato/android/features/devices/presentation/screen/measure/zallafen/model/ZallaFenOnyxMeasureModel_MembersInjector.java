package velrato.android.features.devices.presentation.screen.measure.zallafen.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ZallaFenOnyxMeasureModel; injectMembers sets no fields, so the
 * passed model is left exactly as it was.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnyxMeasureModel_MembersInjector implements MembersInjector<ZallaFenOnyxMeasureModel> {
  public ZallaFenOnyxMeasureModel_MembersInjector() {
  }

  @Override
  public void injectMembers(ZallaFenOnyxMeasureModel instance) {
  }
}
