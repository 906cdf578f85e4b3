package velrato.android.features.devices.presentation.screen.settings.onyx.measure.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the coaching variant ZallaFenOnyxMeasureModelCoaching; its no-argument
 * constructor means the model takes nothing from the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnyxMeasureModelCoaching_Factory implements Factory {
  @Override
  public final Object get() {
    return new ZallaFenOnyxMeasureModelCoaching();
  }
}
