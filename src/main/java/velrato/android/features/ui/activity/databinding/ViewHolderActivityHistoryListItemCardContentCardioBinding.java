/*
 * Gives a view holder typed references to the five views of a cardio history card, so it needs no
 * lookups of its own. Both inflate overloads end in bind. bind finds each required child by ID in
 * order and builds the binding only when all are present. The first missing ID raises a
 * NullPointerException naming it.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for view_holder_activity_history_list_item_card_content_cardio: duration, distance, speed and effort of a cardio history card.
 */
public final class ViewHolderActivityHistoryListItemCardContentCardioBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here. getRoot returns it with that type, and bind casts the bound
   * view to it, throwing ClassCastException for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView rpeTitle;

  /**
   * The only non-text view. It is typed ImageView, so a view of another class under rpe_icon makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ImageView rpeIcon;

  private ViewHolderActivityHistoryListItemCardContentCardioBinding(@NonNull LinearLayout rootView, @NonNull TextView duration, @NonNull TextView distanceValue, @NonNull TextView speed, @NonNull TextView rpeTitle, @NonNull ImageView rpeIcon) {
    this.rootView = rootView;
    this.duration = duration;
    this.distanceValue = distanceValue;
    this.speed = speed;
    this.rpeTitle = rpeTitle;
    this.rpeIcon = rpeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters from one.
   */
  @NonNull
  public static ViewHolderActivityHistoryListItemCardContentCardioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemCardContentCardioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attaching happens through addView
    // below, which needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_activity_history_list_item_card_content_cardio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemCardContentCardioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its ID to id first, so a break leaves the first missing ID there for the
    // message below. For example, with rpe_title absent, id is R.id.rpe_title and rpe_icon is
    // never searched.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.distance_value;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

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

      return new ViewHolderActivityHistoryListItemCardContentCardioBinding((LinearLayout) rootView, duration, distanceValue, speed, rpeTitle, rpeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
