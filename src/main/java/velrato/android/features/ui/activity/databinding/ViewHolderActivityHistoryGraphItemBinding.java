/*
 * Binds one graph item layout: a LinearLayout root containing a value TextView, a plain View for
 * the bar and a date TextView. inflate loads R.layout.view_holder_activity_history_graph_item and
 * bind finds the three children. bind builds the binding, or throws with the name of the first
 * missing id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of one bar of the activity history graph: value label, bar and date.
 */
public final class ViewHolderActivityHistoryGraphItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barValue;

  /**
   * Typed as a plain View, so any kind of view with id bar_progress satisfies the lookup, and only
   * View methods are available through this field.
   */
  @NonNull
  public final View barProgress;

  @NonNull
  public final TextView date;

  /**
   * Private; bind is the only way to build one.
   */
  private ViewHolderActivityHistoryGraphItemBinding(@NonNull LinearLayout rootView, @NonNull TextView barValue, @NonNull View barProgress, @NonNull TextView date) {
    this.rootView = rootView;
    this.barValue = barValue;
    this.barProgress = barProgress;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActivityHistoryGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityHistoryGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the item root that bind casts.
    View root = inflater.inflate(R.layout.view_holder_activity_history_graph_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityHistoryGraphItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run bar_value, bar_progress, then date; when the block is left early, id holds
    // whichever was tried last.
    missingId: {
      id = R.id.bar_value;
      TextView barValue = ViewBindings.findChildViewById(rootView, id);
      if (barValue == null) {
        break missingId;
      }

      id = R.id.bar_progress;
      View barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewHolderActivityHistoryGraphItemBinding((LinearLayout) rootView, barValue, barProgress, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
