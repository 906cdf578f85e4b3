package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.slider.SliderView;

/**
 * Binds the display density selector layout. Each field holds a view already looked up by the
 * caller, and the binding only keeps the references.
 */
public final class WidgetActivityListDisplayDensitySelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SliderView densitySlider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  /**
   * All four views are passed in, so the caller must resolve them from the same inflated root
   * before building the binding.
   */
  public WidgetActivityListDisplayDensitySelectorBinding(@NonNull LinearLayout rootView,
                                                         @NonNull SliderView densitySlider,
                                                         @NonNull RecyclerView recyclerView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.densitySlider = densitySlider;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  /**
   * The root is the LinearLayout given to the constructor, and it is what gets attached to a
   * parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
