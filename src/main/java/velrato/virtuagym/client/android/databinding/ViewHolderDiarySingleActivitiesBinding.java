/*
 * Binds the views of one diary row for a single activity: a ripple image, an activity image, title
 * and subtitle, an activity list container, and done, sparkles, menu and heart-rate icons. Callers
 * obtain an instance through inflate, which inflates the layout and then calls bind, or call bind
 * directly on a root they already hold. bind fetches the nine children in a fixed order and throws
 * on the first absent id, so a returned binding never holds a null field. The root and card fields
 * point at the same view.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_diary_single_activities (screens1).
 */
public final class ViewHolderDiarySingleActivitiesBinding implements ViewBinding {
  /**
   * Same view as card, exposed as a FrameLayout through getRoot; CardView is a FrameLayout
   * subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Declared as an ImageView, so the view with id ripple_view must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView rippleView;

  @NonNull
  public final ImageView singleActivityImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Only a reference to the container; this class adds no rows to it.
   */
  @NonNull
  public final LinearLayout activityList;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final ImageView sparkles;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView heartRateIcon;

  /**
   * Private, so instances are made only by bind, which passes only views it has found and checked
   * against null.
   */
  private ViewHolderDiarySingleActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull CardView card,
      @NonNull ImageView rippleView,
      @NonNull ImageView singleActivityImage,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull LinearLayout activityList,
      @NonNull ImageView doneIcon,
      @NonNull ImageView sparkles,
      @NonNull ImageView menuIcon,
      @NonNull ImageView heartRateIcon) {
    this.rootView = rootView;
    this.card = card;
    this.rippleView = rippleView;
    this.singleActivityImage = singleActivityImage;
    this.title = title;
    this.subtitle = subtitle;
    this.activityList = activityList;
    this.doneIcon = doneIcon;
    this.sparkles = sparkles;
    this.menuIcon = menuIcon;
    this.heartRateIcon = heartRateIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiarySingleActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent-based layout params until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDiarySingleActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only with attach set to false, and attaching happens by
    // hand below; parent must not be null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.view_holder_diary_single_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiarySingleActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must itself be a CardView; any other root type throws ClassCastException here
      // before the child lookups begin.
      CardView card = (CardView) rootView;

      // id is updated before each lookup, so a break leaves it naming the child that was missing;
      // if ripple_view is missing, the eight lookups that follow are skipped.
      id = R.id.ripple_view;
      ImageView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.single_activity_image;
      ImageView singleActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (singleActivityImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.activity_list;
      LinearLayout activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.done_icon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.sparkles;
      ImageView sparkles = ViewBindings.findChildViewById(rootView, id);
      if (sparkles == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.heart_rate_icon;
      ImageView heartRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartRateIcon == null) {
        break missingId;
      }

      // rootView is cast again, now to FrameLayout, which succeeds because the earlier cast showed
      // it is a CardView.
      return new ViewHolderDiarySingleActivitiesBinding((FrameLayout) rootView, card, rippleView, singleActivityImage, title, subtitle, activityList, doneIcon, sparkles, menuIcon, heartRateIcon);
    }
    // Runs only after a break; the id of the first missing child becomes a readable resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
