/*
 * Binds the views of one diary workout row: a background picture, title and subtitle, a
 * multiple-days icon and text, and done, sparkles, menu and heart-rate icons inside a card. Both
 * inflate methods inflate the layout and then call bind, and callers with an existing root can
 * call bind on it directly. bind resolves the nine children in a fixed order and throws on the
 * first absent id, so a returned instance has no null fields. The root and the card field are the
 * same object.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_diary_workout_item (screens1).
 */
public final class ViewHolderDiaryWorkoutItemBinding implements ViewBinding {
  /**
   * Shares its object with card; CardView extends FrameLayout, so getRoot can return it as that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView backgroundPicture;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * The multiple-days icon and text are two separate views, each of which must be present for bind
   * to succeed.
   */
  @NonNull
  public final ImageView multipleDaysIcon;

  @NonNull
  public final TextView multipleDaysText;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final ImageView sparkles;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView heartRateIcon;

  /**
   * Private, so instances come only from bind, which passes children it has already checked
   * against null.
   */
  private ViewHolderDiaryWorkoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView card,
      @NonNull ImageView backgroundPicture,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull ImageView multipleDaysIcon,
      @NonNull TextView multipleDaysText,
      @NonNull ImageView doneIcon,
      @NonNull ImageView sparkles,
      @NonNull ImageView menuIcon,
      @NonNull ImageView heartRateIcon) {
    this.rootView = rootView;
    this.card = card;
    this.backgroundPicture = backgroundPicture;
    this.title = title;
    this.subtitle = subtitle;
    this.multipleDaysIcon = multipleDaysIcon;
    this.multipleDaysText = multipleDaysText;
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
  public static ViewHolderDiaryWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDiaryWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the parent can supply layout params while attaching stays optional;
    // a null parent with attachToParent true makes the addView call throw.
    View root = inflater.inflate(R.layout.view_holder_diary_workout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiaryWorkoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout root must be a CardView; if it is not, this cast throws ClassCastException
      // before any child lookup.
      CardView card = (CardView) rootView;

      // Setting id before each lookup keeps the failed id for the message: if multiple_days_text
      // is missing, id holds that id and the four lookups after it never run.
      id = R.id.background_picture;
      ImageView backgroundPicture = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPicture == null) {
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

      id = R.id.multiple_days_icon;
      ImageView multipleDaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (multipleDaysIcon == null) {
        break missingId;
      }

      id = R.id.multiple_days_text;
      TextView multipleDaysText = ViewBindings.findChildViewById(rootView, id);
      if (multipleDaysText == null) {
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

      // rootView is cast to FrameLayout for the root field; this cannot fail once the CardView
      // cast above has passed.
      return new ViewHolderDiaryWorkoutItemBinding((FrameLayout) rootView, card, backgroundPicture, title, subtitle, multipleDaysIcon, multipleDaysText, doneIcon, sparkles, menuIcon, heartRateIcon);
    }
    // Only a break reaches this, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
