package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.picker.height.HeightFeetPicker;
import velrato.android.common.presentation.widget.picker.height.HeightInchPicker;
import velrato.android.common.presentation.widget.picker.height.HeightMetricPicker;

/**
 * Binds the height dialog with one metric picker and a feet plus inch pair.
 */
public final class DialogUserHeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeightMetricPicker metricHeightPicker;

  @NonNull
  public final HeightFeetPicker feetHeightPicker;

  @NonNull
  public final HeightInchPicker inchHeightPicker;

  /**
   * Each picker has its own type, so a mixed up argument fails to compile rather than binding the
   * wrong view.
   */
  public DialogUserHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeightMetricPicker metricHeightPicker, @NonNull HeightFeetPicker feetHeightPicker,
      @NonNull HeightInchPicker inchHeightPicker) {
    this.rootView = rootView;
    this.metricHeightPicker = metricHeightPicker;
    this.feetHeightPicker = feetHeightPicker;
    this.inchHeightPicker = inchHeightPicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserHeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.metric_height_picker;
      HeightMetricPicker metricHeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (metricHeightPicker == null) {
        break missingId;
      }

      id = R.id.feet_height_picker;
      HeightFeetPicker feetHeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (feetHeightPicker == null) {
        break missingId;
      }

      id = R.id.inch_height_picker;
      HeightInchPicker inchHeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (inchHeightPicker == null) {
        break missingId;
      }

      return new DialogUserHeightBinding((ConstraintLayout) rootView, metricHeightPicker, feetHeightPicker, inchHeightPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
