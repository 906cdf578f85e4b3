/*
 * Binds the group overview item layout, exposing a title, an avatar, and a notification indicator
 * that holds an amount text. The inflate overloads hand their root to bind, which checks four
 * children in order and constructs the binding only when all are present. The root and the four
 * views are then fixed for the binding's lifetime.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_group_overview_item (screens2): the views that its users look up.
 */
public final class ViewHolderGroupOverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ImageView groupAvatar;

  /**
   * The indicator is itself a ConstraintLayout, and notificationAmount is looked up separately
   * rather than through it. The search runs from the item root, so the amount is found wherever it
   * sits below that root.
   */
  @NonNull
  public final ConstraintLayout notificationIndicator;

  /**
   * Held as its own field, so callers can set the amount text without searching inside
   * notificationIndicator.
   */
  @NonNull
  public final TextView notificationAmount;

  public ViewHolderGroupOverviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView groupTitle, @NonNull ImageView groupAvatar, @NonNull ConstraintLayout notificationIndicator, @NonNull TextView notificationAmount) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.groupAvatar = groupAvatar;
    this.notificationIndicator = notificationIndicator;
    this.notificationAmount = notificationAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGroupOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; callers get a detached root with no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGroupOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false keeps the returned view as this item's root, which
    // is what bind must be passed.
    View root = inflater.inflate(R.layout.view_holder_group_overview_item, parent, false);
    // The parent must be non-null when this flag is set, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGroupOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups share this block; a null from any of them breaks out with id set to that view's
    // resource.
    missingId: {
      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }
      id = R.id.group_avatar;
      ImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }
      // Looked up with the ConstraintLayout type, so the layout must declare that class at
      // notification_indicator for the field to be usable as typed.
      id = R.id.notification_indicator;
      ConstraintLayout notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }
      id = R.id.notification_amount;
      TextView notificationAmount = ViewBindings.findChildViewById(rootView, id);
      if (notificationAmount == null) {
        break missingId;
      }

      // The root must also be a ConstraintLayout for this cast to succeed.
      return new ViewHolderGroupOverviewItemBinding((ConstraintLayout) rootView, groupTitle, groupAvatar, notificationIndicator, notificationAmount);
    }
    // Reached only when a lookup failed; the resource name makes the exception message identify
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
