/*
 * Binds a card layout with two action buttons, each a CardView paired with a TextView label.
 * inflate optionally attaches the tree to a parent and then calls bind. bind resolves the four
 * children in the order left button, left text, right button, right text. The first one missing
 * stops the lookups and is named in the NullPointerException.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetDoubleButtonActionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomLeftActionButton;

  @NonNull
  public final TextView bottomLeftActionButtonText;

  @NonNull
  public final CardView bottomRightActionButton;

  @NonNull
  public final TextView bottomRightActionButtonText;

  private WidgetDoubleButtonActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottomLeftActionButton, @NonNull TextView bottomLeftActionButtonText, @NonNull CardView bottomRightActionButton, @NonNull TextView bottomRightActionButtonText) {
    this.rootView = rootView;
    this.bottomLeftActionButton = bottomLeftActionButton;
    this.bottomLeftActionButtonText = bottomLeftActionButtonText;
    this.bottomRightActionButton = bottomRightActionButton;
    this.bottomRightActionButtonText = bottomRightActionButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDoubleButtonActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDoubleButtonActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_double_button_action_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDoubleButtonActionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.bottom_left_action_button;
      CardView bottomLeftActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftActionButton == null) {
        break missingId;
      }

      id = R.id.bottom_left_action_button_text;
      TextView bottomLeftActionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftActionButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_right_action_button;
      CardView bottomRightActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightActionButton == null) {
        break missingId;
      }

      id = R.id.bottom_right_action_button_text;
      TextView bottomRightActionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightActionButtonText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; all four children are stored as found.
      return new WidgetDoubleButtonActionCardBinding((ConstraintLayout) rootView, bottomLeftActionButton, bottomLeftActionButtonText, bottomRightActionButton, bottomRightActionButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
