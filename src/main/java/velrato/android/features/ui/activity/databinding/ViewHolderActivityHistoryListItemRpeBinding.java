/*
 * Binds the RPE row of a history card, a ConstraintLayout root with a title TextView and an icon
 * ImageView. inflate loads R.layout.view_holder_activity_history_list_item_rpe and bind finds both
 * children. bind returns the binding, or throws with the name of the first missing id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for view_holder_activity_history_list_item_rpe: the effort (RPE) row of a history card.
 */
public final class ViewHolderActivityHistoryListItemRpeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rpeTitle;

  @NonNull
  public final ImageView rpeIcon;

  /**
   * Private; only bind constructs it, so both fields are non-null.
   */
  private ViewHolderActivityHistoryListItemRpeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rpeTitle, @NonNull ImageView rpeIcon) {
    this.rootView = rootView;
    this.rpeTitle = rpeTitle;
    this.rpeIcon = rpeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemRpeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemRpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root.
    View root = inflater.inflate(R.layout.view_holder_activity_history_list_item_rpe, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemRpeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rpe_title is checked before rpe_icon, so when both are missing rpe_title is reported.
    missingId: {
      id = R.id.rpe_title;
      TextView rpeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rpeTitle == null) {
        break missingId;
      }

      id = R.id.rpe_icon;
      ImageView rpeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rpeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ViewHolderActivityHistoryListItemRpeBinding((ConstraintLayout) rootView, rpeTitle, rpeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
