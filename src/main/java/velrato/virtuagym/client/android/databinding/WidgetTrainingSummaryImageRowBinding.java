/*
 * Wraps a bare LinearLayout row with no child lookups. Both inflate overloads delegate to bind,
 * which only checks for null and casts the root.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_training_summary_image_row (screens2): one horizontal row of share image cells; the activity inflates it by layout id.
 */
public final class WidgetTrainingSummaryImageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public WidgetTrainingSummaryImageRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrainingSummaryImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row gets no LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingSummaryImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the row; addView attaches it only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.widget_training_summary_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingSummaryImageRowBinding bind(@NonNull View rootView) {
    // With no children to look up, a null rootView is the only case checked, and it throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new WidgetTrainingSummaryImageRowBinding((LinearLayout) rootView);
  }
}
