/*
 * Collects a LinearLayout root and six TextViews looked up by id, ready for callers to fill with
 * text. The inflate overloads build the layout from its resource and pass the root to bind; bind
 * returns a binding only when every id was found, and otherwise throws NullPointerException before
 * any instance exists.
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
 * View binding for widget_activity_statistics: time, calories and distance of the selection and in total.
 */
public final class WidgetActivityStatisticsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the LinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeSelected;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final TextView kcalSelected;

  @NonNull
  public final TextView kcalTotal;

  @NonNull
  public final TextView distanceSelected;

  @NonNull
  public final TextView distanceTotal;

  private WidgetActivityStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView timeSelected, @NonNull TextView timeTotal, @NonNull TextView kcalSelected, @NonNull TextView kcalTotal, @NonNull TextView distanceSelected, @NonNull TextView distanceTotal) {
    this.rootView = rootView;
    this.timeSelected = timeSelected;
    this.timeTotal = timeTotal;
    this.kcalSelected = kcalSelected;
    this.kcalTotal = kcalTotal;
    this.distanceSelected = distanceSelected;
    this.distanceTotal = distanceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActivityStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run time, kcal, distance, each selected before total; if kcal_selected is missing,
    // both time views were already found, id still holds kcal_selected at the break, and the
    // distance lookups never run.
    missingId: {
      id = R.id.time_selected;
      TextView timeSelected = ViewBindings.findChildViewById(rootView, id);
      if (timeSelected == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.kcal_selected;
      TextView kcalSelected = ViewBindings.findChildViewById(rootView, id);
      if (kcalSelected == null) {
        break missingId;
      }

      id = R.id.kcal_total;
      TextView kcalTotal = ViewBindings.findChildViewById(rootView, id);
      if (kcalTotal == null) {
        break missingId;
      }

      id = R.id.distance_selected;
      TextView distanceSelected = ViewBindings.findChildViewById(rootView, id);
      if (distanceSelected == null) {
        break missingId;
      }

      id = R.id.distance_total;
      TextView distanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (distanceTotal == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after every child was found.
      return new WidgetActivityStatisticsBinding((LinearLayout) rootView, timeSelected, timeTotal, kcalSelected, kcalTotal, distanceSelected, distanceTotal);
    }
    // getResourceName turns the stored int into the id's resource name, so the message can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
