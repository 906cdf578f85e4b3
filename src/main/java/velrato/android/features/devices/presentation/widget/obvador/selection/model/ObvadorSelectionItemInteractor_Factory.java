package velrato.android.features.devices.presentation.widget.obvador.selection.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ObvadorSelectionItemInteractor. It carries no scope or qualifier metadata
 * values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObvadorSelectionItemInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ObvadorSelectionItemInteractor();
    throw null;
  }
}
