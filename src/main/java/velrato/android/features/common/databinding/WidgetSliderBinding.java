/*
 * Holds typed references into an inflated slider layout whose root is a FrameLayout with three
 * LinearLayout descendants. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves every child by id and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding never has a missing view.
 */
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

public final class WidgetSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout slidingElement;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout slidingContainer;

  private WidgetSliderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout slidingElement, @NonNull LinearLayout optionsContainer, @NonNull LinearLayout slidingContainer) {
    this.rootView = rootView;
    this.slidingElement = slidingElement;
    this.optionsContainer = optionsContainer;
    this.slidingContainer = slidingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated root rather than the
    // parent, and the parent only supplies layout params. Attaching with a null parent makes
    // addView throw a NullPointerException.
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
    // id is assigned before each lookup, so breaking out leaves it holding the id that failed, and
    // the error below names that view.
    missingId: {
      id = R.id.sliding_element;
      LinearLayout slidingElement = ViewBindings.findChildViewById(rootView, id);
      if (slidingElement == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.sliding_container;
      LinearLayout slidingContainer = ViewBindings.findChildViewById(rootView, id);
      if (slidingContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new WidgetSliderBinding((FrameLayout) rootView, slidingElement, optionsContainer, slidingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
