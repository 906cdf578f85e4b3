package velrato.android.features.devices.presentation.widget.obvador.selection.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ObvadorSelectionBottomSheetContent. It has no injected fields, so
 * injection does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ObvadorSelectionBottomSheetContent_MembersInjector implements MembersInjector<ObvadorSelectionBottomSheetContent> {
  @Override
  public void injectMembers(ObvadorSelectionBottomSheetContent instance) {
  }

}
