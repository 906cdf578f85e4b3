package velrato.android.features.devices.presentation.widget.obvador.selection.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ObvadorSelectionPresenter. It has no injected fields, so injection
 * does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ObvadorSelectionPresenter_MembersInjector implements MembersInjector<ObvadorSelectionPresenter> {
  @Override
  public void injectMembers(ObvadorSelectionPresenter instance) {
  }

}
