package velrato.android.features.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent;

/**
 * View binding for the obvador selection fragment. It wraps the custom bottom sheet content in a
 * ConstraintLayout root.
 */
public final class FragmentObvadorSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ObvadorSelectionBottomSheetContent bottomSheetContent;

  public FragmentObvadorSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObvadorSelectionBottomSheetContent bottomSheetContent) {
    this.rootView = rootView;
    this.bottomSheetContent = bottomSheetContent;
  }

  /**
   * Returns the outer root; the sheet content is reached through bottomSheetContent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
