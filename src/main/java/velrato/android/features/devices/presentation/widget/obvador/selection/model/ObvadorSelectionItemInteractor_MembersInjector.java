package velrato.android.features.devices.presentation.widget.obvador.selection.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ObvadorSelectionItemInteractor. It has no injected fields, so
 * injection does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ObvadorSelectionItemInteractor_MembersInjector implements MembersInjector<ObvadorSelectionItemInteractor> {
  @Override
  public void injectMembers(ObvadorSelectionItemInteractor instance) {
  }

}
