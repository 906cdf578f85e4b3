package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One pace split row: pace, time and distance texts, a divider, and a ProgressBar.
 */
public final class ViewPaceSplitItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView paceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ProgressBar progressBar;

  public ViewPaceSplitItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView paceText, @NonNull TextView timeText, @NonNull TextView distanceText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.paceText = paceText;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
