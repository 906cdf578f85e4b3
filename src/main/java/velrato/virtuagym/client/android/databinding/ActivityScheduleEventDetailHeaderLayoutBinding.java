/*
 * Binds the event detail header layout: a LinearLayout root and eleven required views covering
 * club sharing, a heart rate box, location, an event link with its label and background, and
 * difficulty and calories text. inflate builds the tree from
 * R.layout.activity_schedule_event_detail_header_layout and defers to bind. bind resolves each id
 * in turn and either returns the filled binding or throws NullPointerException naming the first id
 * it could not find.
 */
package velrato.virtuagym.client.android.databinding;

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

import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton;
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_schedule_event_detail_header_layout (screens1).
 */
public final class ActivityScheduleEventDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clubSharingButton and heartRateBox use widget classes from the heart rate feature package.
   * bind requires exactly these classes, or subclasses, under their ids.
   */
  @NonNull
  public final ClubSharingButton clubSharingButton;

  @NonNull
  public final HeartRateBoxView heartRateBox;

  @NonNull
  public final ImageView eventLocationIcon;

  @NonNull
  public final TextView eventLocation;

  /**
   * A LinearLayout bound by its own id, separate from the eventLink and eventLinkLabel TextViews.
   * All three are required.
   */
  @NonNull
  public final LinearLayout eventLinkBackground;

  @NonNull
  public final TextView eventLink;

  @NonNull
  public final TextView eventLinkLabel;

  /**
   * Found by id below the root, so it is a different view from getRoot even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout headerHolder;

  /**
   * difficultyLabel and difficultyText are both TextViews told apart only by id, so a swap in bind
   * would compile and run unnoticed.
   */
  @NonNull
  public final TextView difficultyLabel;

  @NonNull
  public final TextView difficultyText;

  @NonNull
  public final TextView caloriesText;

  /**
   * Private, so instances exist only after bind has found all eleven views.
   */
  private ActivityScheduleEventDetailHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClubSharingButton clubSharingButton,
      @NonNull HeartRateBoxView heartRateBox,
      @NonNull ImageView eventLocationIcon,
      @NonNull TextView eventLocation,
      @NonNull LinearLayout eventLinkBackground,
      @NonNull TextView eventLink,
      @NonNull TextView eventLinkLabel,
      @NonNull LinearLayout headerHolder,
      @NonNull TextView difficultyLabel,
      @NonNull TextView difficultyText,
      @NonNull TextView caloriesText) {
    this.rootView = rootView;
    this.clubSharingButton = clubSharingButton;
    this.heartRateBox = heartRateBox;
    this.eventLocationIcon = eventLocationIcon;
    this.eventLocation = eventLocation;
    this.eventLinkBackground = eventLinkBackground;
    this.eventLink = eventLink;
    this.eventLinkLabel = eventLinkLabel;
    this.headerHolder = headerHolder;
    this.difficultyLabel = difficultyLabel;
    this.difficultyText = difficultyText;
    this.caloriesText = caloriesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleEventDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout params only, because attachToRoot is false. The manual addView
   * runs only when attachToParent is true, and it needs a non-null parent.
   */
  @NonNull
  public static ActivityScheduleEventDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_event_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The id of the current lookup is kept in id so that the error path
   * can name it. If, say, heart_rate_box is absent, the loop stops there and later ids are never
   * checked.
   */
  @NonNull
  public static ActivityScheduleEventDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.club_sharing_button;
      // A view under this id of a class other than ClubSharingButton fails with ClassCastException
      // at this assignment, not through the missing-id path.
      ClubSharingButton clubSharingButton = ViewBindings.findChildViewById(rootView, id);
      if (clubSharingButton == null) {
        break missingId;
      }

      id = R.id.heart_rate_box;
      HeartRateBoxView heartRateBox = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBox == null) {
        break missingId;
      }

      id = R.id.event_location_icon;
      ImageView eventLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationIcon == null) {
        break missingId;
      }

      id = R.id.event_location;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.event_link_background;
      LinearLayout eventLinkBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventLinkBackground == null) {
        break missingId;
      }

      id = R.id.event_link;
      TextView eventLink = ViewBindings.findChildViewById(rootView, id);
      if (eventLink == null) {
        break missingId;
      }

      id = R.id.event_link_label;
      TextView eventLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLinkLabel == null) {
        break missingId;
      }

      id = R.id.header_holder;
      LinearLayout headerHolder = ViewBindings.findChildViewById(rootView, id);
      if (headerHolder == null) {
        break missingId;
      }

      id = R.id.difficulty_label;
      TextView difficultyLabel = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLabel == null) {
        break missingId;
      }

      id = R.id.difficulty_text;
      TextView difficultyText = ViewBindings.findChildViewById(rootView, id);
      if (difficultyText == null) {
        break missingId;
      }

      id = R.id.calories_text;
      TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a LinearLayout for the
      // cast to pass.
      return new ActivityScheduleEventDetailHeaderLayoutBinding((LinearLayout) rootView, clubSharingButton, heartRateBox, eventLocationIcon, eventLocation, eventLinkBackground, eventLink, eventLinkLabel, headerHolder, difficultyLabel, difficultyText, caloriesText);
    }
    // Reports the missing view by its resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
