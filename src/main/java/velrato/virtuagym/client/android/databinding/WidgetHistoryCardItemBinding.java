/*
 * Inflates or wraps a row layout with a ProgressBar, a value TextView and a date TextView under a
 * ConstraintLayout root. bind looks up bar_progress, bar_value and date in that order. It returns
 * a binding holding all three, or throws a NullPointerException whose message carries the resource
 * name of the first id that was not found.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_history_card_item (screens2): the views that its users look up.
 */
public final class WidgetHistoryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar barProgress;

  @NonNull
  public final TextView barValue;

  @NonNull
  public final TextView date;

  public WidgetHistoryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar barProgress, @NonNull TextView barValue, @NonNull TextView date) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.barValue = barValue;
    this.date = date;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so it returns the inflated root.
    View root = inflater.inflate(R.layout.widget_history_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHistoryCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: if bar_progress and bar_value resolve but date does not, the block breaks
      // with id equal to R.id.date. The message then reads the prefix followed by that id's
      // resource name.
      id = R.id.bar_progress;
      ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }
      id = R.id.bar_value;
      TextView barValue = ViewBindings.findChildViewById(rootView, id);
      if (barValue == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // barValue and date are both TextViews, so the argument order here must match the
      // constructor or they get cross-wired.
      return new WidgetHistoryCardItemBinding((ConstraintLayout) rootView, barProgress, barValue, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
