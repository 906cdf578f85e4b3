/*
 * Gives callers typed references to the eight child views of the activity history widget layout.
 * Both inflate overloads end in bind. bind looks each child up by ID in a fixed order and builds
 * the binding only when all are present. The first missing ID raises a NullPointerException naming
 * its resource.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for widget_activity_detail_history: the last results of an activity as four bars, the current one last.
 */
public final class WidgetActivityDetailHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, the type bind casts the root view to, so
   * another root class makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentFilterTitle;

  @NonNull
  public final TextView currentValueTitle;

  @NonNull
  public final TextView historyExplanation;

  /**
   * The four bars are plain Views numbered 1 to 4, and each is required. bind looks them up in
   * that order, after the three text views above.
   */
  @NonNull
  public final View barChart1;

  @NonNull
  public final View barChart2;

  @NonNull
  public final View barChart3;

  @NonNull
  public final View barChart4;

  @NonNull
  public final TextView seeHistory;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so no field is null.
   */
  private WidgetActivityDetailHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentFilterTitle, @NonNull TextView currentValueTitle, @NonNull TextView historyExplanation, @NonNull View barChart1, @NonNull View barChart2, @NonNull View barChart3, @NonNull View barChart4, @NonNull TextView seeHistory) {
    this.rootView = rootView;
    this.currentFilterTitle = currentFilterTitle;
    this.currentValueTitle = currentValueTitle;
    this.historyExplanation = historyExplanation;
    this.barChart1 = barChart1;
    this.barChart2 = barChart2;
    this.barChart3 = barChart3;
    this.barChart4 = barChart4;
    this.seeHistory = seeHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root comes back detached and without
   * layout parameters from a parent.
   */
  @NonNull
  public static WidgetActivityDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives the root its layout parameters here. Attaching is left to the
    // check below, which calls addView on the parent and so needs one whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_activity_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActivityDetailHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its ID in id first. For example, if bar_chart3 is absent, the break
    // leaves R.id.bar_chart3 in id, bar_chart4 and see_history are never searched, and the message
    // below names bar_chart3.
    missingId: {
      id = R.id.current_filter_title;
      TextView currentFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentFilterTitle == null) {
        break missingId;
      }

      id = R.id.current_value_title;
      TextView currentValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentValueTitle == null) {
        break missingId;
      }

      id = R.id.history_explanation;
      TextView historyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (historyExplanation == null) {
        break missingId;
      }

      id = R.id.bar_chart1;
      View barChart1 = ViewBindings.findChildViewById(rootView, id);
      if (barChart1 == null) {
        break missingId;
      }

      id = R.id.bar_chart2;
      View barChart2 = ViewBindings.findChildViewById(rootView, id);
      if (barChart2 == null) {
        break missingId;
      }

      id = R.id.bar_chart3;
      View barChart3 = ViewBindings.findChildViewById(rootView, id);
      if (barChart3 == null) {
        break missingId;
      }

      id = R.id.bar_chart4;
      View barChart4 = ViewBindings.findChildViewById(rootView, id);
      if (barChart4 == null) {
        break missingId;
      }

      id = R.id.see_history;
      TextView seeHistory = ViewBindings.findChildViewById(rootView, id);
      if (seeHistory == null) {
        break missingId;
      }

      return new WidgetActivityDetailHistoryBinding((ConstraintLayout) rootView, currentFilterTitle, currentValueTitle, historyExplanation, barChart1, barChart2, barChart3, barChart4, seeHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
