package velrato.android.features.devices.presentation.widget.obvador.selection.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ObvadorSelectionPresenter. It carries no scope or qualifier metadata values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObvadorSelectionPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ObvadorSelectionPresenter();
    throw null;
  }
}
