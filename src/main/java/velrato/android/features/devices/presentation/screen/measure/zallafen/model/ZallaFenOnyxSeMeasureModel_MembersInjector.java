package velrato.android.features.devices.presentation.screen.measure.zallafen.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ZallaFenOnyxSeMeasureModel; injectMembers sets no fields, so the
 * passed model is left exactly as it was.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnyxSeMeasureModel_MembersInjector implements MembersInjector<ZallaFenOnyxSeMeasureModel> {
  public ZallaFenOnyxSeMeasureModel_MembersInjector() {
  }

  @Override
  public void injectMembers(ZallaFenOnyxSeMeasureModel instance) {
  }
}
