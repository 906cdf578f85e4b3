package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the slider widget layout so callers reach them without repeated lookups.
 */
public final class WidgetSliderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final LinearLayout sliderBody;

  @NonNull
  public final FrameLayout sliderHolder;

  public WidgetSliderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout slider,
      @NonNull LinearLayout sliderBody, @NonNull FrameLayout sliderHolder) {
    this.rootView = rootView;
    this.slider = slider;
    this.sliderBody = sliderBody;
    this.sliderHolder = sliderHolder;
  }

  /**
   * The root is the outer frame, not the inner slider holder, so attaching this binding attaches
   * the whole widget.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider_body;
      LinearLayout sliderBody = ViewBindings.findChildViewById(rootView, id);
      if (sliderBody == null) {
        break missingId;
      }

      id = R.id.slider_holder;
      FrameLayout sliderHolder = ViewBindings.findChildViewById(rootView, id);
      if (sliderHolder == null) {
        break missingId;
      }

      return new WidgetSliderBinding((FrameLayout) rootView, slider, sliderBody, sliderHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
