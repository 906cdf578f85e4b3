/*
 * Gives typed, non-null access to the five named child views of the
 * fragment_activity_rest_selection_bottom_sheet layout: two buttons, two arrow views and a timer
 * text. inflate creates the layout and hands its root to bind, which looks the children up in
 * order and throws on the first missing id. The instance then only holds the references.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_activity_rest_selection_bottom_sheet (screens2): the views that its users look up.
 */
public final class FragmentActivityRestSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyToAllTextButton;

  /**
   * Both arrows are plain View, so only View methods, such as click listeners and visibility, are
   * available on them without a cast.
   */
  @NonNull
  public final View arrowBackward;

  @NonNull
  public final View arrowForward;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView timer;

  /**
   * Public and unchecked, so it relies on callers to pass non-null views; bind is the path that
   * guarantees them.
   */
  public FragmentActivityRestSelectionBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton applyToAllTextButton, @NonNull View arrowBackward, @NonNull View arrowForward, @NonNull MaterialButton okButton, @NonNull TextView timer) {
    this.rootView = rootView;
    this.applyToAllTextButton = applyToAllTextButton;
    this.arrowBackward = arrowBackward;
    this.arrowForward = arrowForward;
    this.okButton = okButton;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityRestSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityRestSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attaching is left to the addView below, so root stays
    // the layout's top view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity_rest_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityRestSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the throw below name the first view not found, checked
      // in this order.
      id = R.id.apply_to_all_text_button;
      MaterialButton applyToAllTextButton = ViewBindings.findChildViewById(rootView, id);
      if (applyToAllTextButton == null) {
        break missingId;
      }
      id = R.id.arrow_backward;
      View arrowBackward = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackward == null) {
        break missingId;
      }
      id = R.id.arrow_forward;
      View arrowForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForward == null) {
        break missingId;
      }
      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentActivityRestSelectionBottomSheetBinding((ConstraintLayout) rootView, applyToAllTextButton, arrowBackward, arrowForward, okButton, timer);
    }
    // Turns the failing id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
