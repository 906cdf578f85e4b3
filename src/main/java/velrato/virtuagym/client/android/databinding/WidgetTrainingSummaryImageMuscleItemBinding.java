/*
 * Binds the muscle map cell, a MuscleGroupsView under a LinearLayout root. Both inflate overloads
 * delegate to bind. bind requires the muscles_widget ID and throws naming it when absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_training_summary_image_muscle_item (screens2): the muscle map cell of the share image.
 */
public final class WidgetTrainingSummaryImageMuscleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MuscleGroupsView musclesWidget;

  public WidgetTrainingSummaryImageMuscleItemBinding(@NonNull LinearLayout rootView, @NonNull MuscleGroupsView musclesWidget) {
    this.rootView = rootView;
    this.musclesWidget = musclesWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrainingSummaryImageMuscleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingSummaryImageMuscleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply LayoutParams; addView attaches the
    // cell only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.widget_training_summary_image_muscle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingSummaryImageMuscleItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean muscles_widget is missing.
    missingId: {
      id = R.id.muscles_widget;
      MuscleGroupsView musclesWidget = ViewBindings.findChildViewById(rootView, id);
      if (musclesWidget == null) {
        break missingId;
      }

      // The root cast runs only once the muscle view is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new WidgetTrainingSummaryImageMuscleItemBinding((LinearLayout) rootView, musclesWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
