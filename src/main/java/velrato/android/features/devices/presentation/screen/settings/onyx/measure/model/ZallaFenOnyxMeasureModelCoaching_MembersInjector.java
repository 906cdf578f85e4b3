package velrato.android.features.devices.presentation.screen.settings.onyx.measure.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for the coaching variant ZallaFenOnyxMeasureModelCoaching;
 * injectMembers sets no fields, so the passed model is left exactly as it was.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnyxMeasureModelCoaching_MembersInjector implements MembersInjector<ZallaFenOnyxMeasureModelCoaching> {
  public ZallaFenOnyxMeasureModelCoaching_MembersInjector() {
  }

  @Override
  public void injectMembers(ZallaFenOnyxMeasureModelCoaching instance) {
  }
}
