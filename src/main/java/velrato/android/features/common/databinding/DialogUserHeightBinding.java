package velrato.android.features.common.databinding;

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

}
