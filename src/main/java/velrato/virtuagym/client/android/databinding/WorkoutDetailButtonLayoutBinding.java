package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;

/**
 * Binds the workout detail buttons: a play button and a fab inside buttonLayout.
 */
public final class WorkoutDetailButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final BrandAwareFab fab;

  @NonNull
  public final BrandAwareRaisedButton playButton;

  /**
   * The play button comes second in the parameters but is assigned last. Argument order must
   * follow the signature, not the field order.
   */
  public WorkoutDetailButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareRaisedButton playButton, @NonNull ConstraintLayout buttonLayout,
      @NonNull BrandAwareFab fab) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.fab = fab;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
