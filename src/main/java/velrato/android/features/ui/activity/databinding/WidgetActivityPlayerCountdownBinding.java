package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the player countdown layout. The root and the countdown layout are separate
 * ConstraintLayout references.
 */
public final class WidgetActivityPlayerCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countdownLayout;

  @NonNull
  public final AppCompatTextView countdownText;

  /**
   * The first two parameters share a type, so passing them in swapped order compiles without
   * error.
   */
  public WidgetActivityPlayerCountdownBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout countdownLayout, @NonNull AppCompatTextView countdownText) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
