/*
 * Wraps one inflated view_holder_schedule_event_item layout and hands out typed references to
 * eight views inside it, so callers read fields instead of calling findViewById. Both inflate
 * overloads lead into bind. bind runs the eight lookups once, in a fixed order, and builds the
 * object through the private constructor. The fields are final, so they never change after that.
 * The root must be a FrameLayout and each of the eight ids must resolve under it, or bind throws
 * before any binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_schedule_event_item (screens1).
 */
public final class ViewHolderScheduleEventItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView eventDuration;

  @NonNull
  public final TextView eventInstructor;

  @NonNull
  public final ImageView instructorImage;

  @NonNull
  public final View instructorOverlay;

  @NonNull
  public final TextView eventParticipants;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that none of
   * these views is null.
   */
  private ViewHolderScheduleEventItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView eventImage,
      @NonNull TextView eventTitle,
      @NonNull TextView eventDuration,
      @NonNull TextView eventInstructor,
      @NonNull ImageView instructorImage,
      @NonNull View instructorOverlay,
      @NonNull TextView eventParticipants) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.eventImage = eventImage;
    this.eventTitle = eventTitle;
    this.eventDuration = eventDuration;
    this.eventInstructor = eventInstructor;
    this.instructorImage = instructorImage;
    this.instructorOverlay = instructorOverlay;
    this.eventParticipants = eventParticipants;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderScheduleEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root
    // element's layout_width and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderScheduleEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit it, but attach is forced to
    // false. With true, LayoutInflater returns the parent instead of the inflated root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.view_holder_schedule_event_item, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout itself. When
      // attachToParent is true the caller must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderScheduleEventItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that failed. Only the first missing view in this order is reported: if
    // both event_title and event_participants are absent, the message names event_title.
    missingId: {
      id = R.id.root_layout;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
      // generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException here rather than reaching the missing-id error.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_duration;
      TextView eventDuration = ViewBindings.findChildViewById(rootView, id);
      if (eventDuration == null) {
        break missingId;
      }

      id = R.id.event_instructor;
      TextView eventInstructor = ViewBindings.findChildViewById(rootView, id);
      if (eventInstructor == null) {
        break missingId;
      }

      id = R.id.instructor_image;
      ImageView instructorImage = ViewBindings.findChildViewById(rootView, id);
      if (instructorImage == null) {
        break missingId;
      }

      id = R.id.instructor_overlay;
      View instructorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (instructorOverlay == null) {
        break missingId;
      }

      id = R.id.event_participants;
      TextView eventParticipants = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipants == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another class throws
      // ClassCastException even after all eight children were found.
      return new ViewHolderScheduleEventItemBinding((FrameLayout) rootView, rootLayout, eventImage, eventTitle, eventDuration, eventInstructor, instructorImage, instructorOverlay, eventParticipants);
    }
    // getResourceName turns the numeric id back into a readable "package:id/name" string. For
    // example, a missing instructor_image yields "Missing required view with ID:
    // <package>:id/instructor_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
