/*
 * Binds the small callout layout, whose root is a ConstraintLayout, to six typed views: two text
 * values, two LinearLayout containers, and edit and delete icons. inflate builds it from
 * R.layout.callout and passes the root to bind. bind checks each id in order and throws, naming
 * the first missing one, so an instance never holds a null view.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Unlike the screen bindings in this package, the root here is a ConstraintLayout, so getRoot and
 * the cast in bind use that type.
 */
public final class CalloutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView primaryValue;

  @NonNull
  public final TextView secondaryValue;

  @NonNull
  public final LinearLayout actionButtons;

  /**
   * edit and delete are ImageViews; this class sets no click listeners on them, so any handling is
   * attached by callers.
   */
  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView delete;

  /**
   * Private; only bind builds instances, after every lookup succeeded.
   */
  private CalloutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull TextView primaryValue, @NonNull TextView secondaryValue, @NonNull LinearLayout actionButtons, @NonNull ImageView edit, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.container = container;
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
    this.actionButtons = actionButtons;
    this.edit = edit;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalloutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalloutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, and id keeps that view's id. Example: if action_buttons is
    // missing, container, primary_value and secondary_value are found first. The break comes on
    // the fourth lookup, edit and delete are never looked up, and the message names
    // action_buttons.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.primary_value;
      TextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      id = R.id.secondary_value;
      TextView secondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValue == null) {
        break missingId;
      }

      id = R.id.action_buttons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // All six views were found. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new CalloutBinding((ConstraintLayout) rootView, container, primaryValue, secondaryValue, actionButtons, edit, delete);
    }
    // The failed id becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
