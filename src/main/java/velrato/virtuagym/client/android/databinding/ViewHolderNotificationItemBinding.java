/*
 * Wraps the notification item layout: a content frame, an image, text and time views, and a status
 * icon under a ConstraintLayout root. Inflation in either overload hands the new root to bind.
 * bind checks the five children in order and throws on the first absent one. A built binding keeps
 * all six views in final fields, none of them null.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_notification_item (screens2): the views that its users look up.
 */
public final class ViewHolderNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout slot inside the item; the other views are found from the item root, not through
   * this frame.
   */
  @NonNull
  public final FrameLayout notificationContent;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  /**
   * Looked up last, so it is reported only when all earlier views were found.
   */
  @NonNull
  public final ImageView statusIcon;

  /**
   * Stores its arguments without checks; only bind guarantees they are present and of the right
   * types.
   */
  public ViewHolderNotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout notificationContent, @NonNull ImageView notificationImage, @NonNull TextView notificationText, @NonNull TextView notificationTime, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationImage = notificationImage;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root for bind, while a given parent still informs
    // its layout params.
    View root = inflater.inflate(R.layout.view_holder_notification_item, parent, false);
    // parent must be non-null when attaching, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Five sequential lookups share this block; the first null jumps out with id still set to that
    // view.
    missingId: {
      // Searched first, so a layout lacking both notification_content and status_icon reports
      // notification_content.
      id = R.id.notification_content;
      FrameLayout notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }
      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }
      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }
      id = R.id.notification_time;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another class fails at this cast rather than with
      // the missing-view message.
      return new ViewHolderNotificationItemBinding((ConstraintLayout) rootView, notificationContent, notificationImage, notificationText, notificationTime, statusIcon);
    }
    // id identifies the failed lookup; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
