package velrato.android.features.habits.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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


  @NonNull
  public static WidgetHabitAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHabitAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_habit_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHabitAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progress_bar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new WidgetHabitAddItemBinding((CardView) rootView, progressBar, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
