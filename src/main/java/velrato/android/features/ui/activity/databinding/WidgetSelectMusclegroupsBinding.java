/*
 * Binds the muscle group picker layout: a FrameLayout root, a ViewAnimator and four ImageViews,
 * each looked up by id in bind. inflate builds the layout and passes its root to bind; bind
 * returns a binding only when all five children exist and otherwise throws NullPointerException
 * naming the first missing id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the muscle group picker: the front and back figures with their highlights, the touch map and the rotate button.
 */
public final class WidgetSelectMusclegroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as ViewAnimator, so callers can switch its displayed child through the ViewAnimator API;
   * bind fails with ClassCastException if the animator id holds another class.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ImageView highlightFront;

  @NonNull
  public final ImageView highlightBack;

  /**
   * Bound from the touch id as a plain ImageView; nothing in this binding attaches listeners, so
   * any touch handling lives with the caller.
   */
  @NonNull
  public final ImageView touch;

  @NonNull
  public final ImageView buttonRotate;

  private WidgetSelectMusclegroupsBinding(@NonNull FrameLayout rootView, @NonNull ViewAnimator animator, @NonNull ImageView highlightFront, @NonNull ImageView highlightBack, @NonNull ImageView touch, @NonNull ImageView buttonRotate) {
    this.rootView = rootView;
    this.animator = animator;
    this.highlightFront = highlightFront;
    this.highlightBack = highlightBack;
    this.touch = touch;
    this.buttonRotate = buttonRotate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectMusclegroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectMusclegroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_select_musclegroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectMusclegroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run animator, highlight_front, highlight_back, touch, button_rotate; if both
    // highlights are missing the message names highlight_front, because id is reassigned just
    // before each search.
    missingId: {
      id = R.id.animator;
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.highlight_front;
      ImageView highlightFront = ViewBindings.findChildViewById(rootView, id);
      if (highlightFront == null) {
        break missingId;
      }

      id = R.id.highlight_back;
      ImageView highlightBack = ViewBindings.findChildViewById(rootView, id);
      if (highlightBack == null) {
        break missingId;
      }

      id = R.id.touch;
      ImageView touch = ViewBindings.findChildViewById(rootView, id);
      if (touch == null) {
        break missingId;
      }

      id = R.id.button_rotate;
      ImageView buttonRotate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotate == null) {
        break missingId;
      }

      // The FrameLayout cast is done last, after every child was found.
      return new WidgetSelectMusclegroupsBinding((FrameLayout) rootView, animator, highlightFront, highlightBack, touch, buttonRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
