package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenOnyxMeasurePresenter; its no-argument constructor means the
 * presenter takes nothing from the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnyxMeasurePresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ZallaFenOnyxMeasurePresenter();
    throw null;
  }
}
