package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static WidgetActivityListDisplayDensitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityListDisplayDensitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_activity_list_display_density_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActivityListDisplayDensitySelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.density_slider;
      SliderView densitySlider = ViewBindings.findChildViewById(rootView, id);
      if (densitySlider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new WidgetActivityListDisplayDensitySelectorBinding((LinearLayout) rootView, densitySlider, recyclerView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
