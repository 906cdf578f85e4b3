/*
 * Turns the density selector layout into typed references: the root LinearLayout plus a
 * SliderView, a FrameLayout and a RecyclerView found by id. Both inflate overloads end in bind,
 * which either returns a binding with all three children set or throws NullPointerException naming
 * the first id it could not find.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the display density picker: a slider and a preview list in a bordered frame.
 */
public final class WidgetActivityListDisplayDensitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SliderView displayDensitySlider;

  @NonNull
  public final FrameLayout listBorder;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so only bind builds instances, and only after checking each argument for null.
   */
  private WidgetActivityListDisplayDensitySelectorBinding(@NonNull LinearLayout rootView, @NonNull SliderView displayDensitySlider, @NonNull FrameLayout listBorder, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.displayDensitySlider = displayDensitySlider;
    this.listBorder = listBorder;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityListDisplayDensitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityListDisplayDensitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attachToRoot false
    // makes inflate return the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.widget_activity_list_display_density_selector, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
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
    // id is set before each lookup, so a break leaves it holding the first missing child; the
    // slider is checked first, so if slider and list are both absent the message names
    // display_density_slider.
    missingId: {
      id = R.id.display_density_slider;
      SliderView displayDensitySlider = ViewBindings.findChildViewById(rootView, id);
      if (displayDensitySlider == null) {
        break missingId;
      }

      id = R.id.list_border;
      FrameLayout listBorder = ViewBindings.findChildViewById(rootView, id);
      if (listBorder == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast runs only after all children were found, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view message.
      return new WidgetActivityListDisplayDensitySelectorBinding((LinearLayout) rootView, displayDensitySlider, listBorder, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
