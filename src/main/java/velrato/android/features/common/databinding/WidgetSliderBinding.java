package velrato.android.features.common.databinding;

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
}
