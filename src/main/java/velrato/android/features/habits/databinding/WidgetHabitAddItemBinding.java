package velrato.android.features.habits.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;

/**
 * View references for the add-habit item card, whose root is a CardView.
 */
public final class WidgetHabitAddItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final View overlayView;

  /**
   * The card, progress bar and overlay are stored unchanged and must all be non-null.
   */
  public WidgetHabitAddItemBinding(@NonNull CardView rootCard,
      @NonNull CircularProgressBar progressBar, @NonNull View overlayView) {
    this.rootCard = rootCard;
    this.progressBar = progressBar;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

}
