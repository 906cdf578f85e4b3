/*
 * Wraps one workout history card in typed references to its checkmark, completion texts, duration,
 * image, progress bar, remove button and title. Its only factory, inflate, inflates the layout
 * against an optional parent, looks up nine children by ID in a fixed order and returns the
 * binding. If a child is absent, it throws an exception naming the first missing ID. The binding
 * holds only view references and no other state.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderWorkoutHistoryItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView doneExercises;

  @NonNull
  public final TextView donePercentage;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView title;

  public ViewHolderWorkoutHistoryItemBinding(@NonNull CardView rootView,
      @NonNull ImageView checkmark, @NonNull TextView completedText,
      @NonNull TextView doneExercises, @NonNull TextView donePercentage,
      @NonNull TextView duration, @NonNull ImageView image, @NonNull ProgressBar progress,
      @NonNull ImageView removeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.completedText = completedText;
    this.doneExercises = doneExercises;
    this.donePercentage = donePercentage;
    this.duration = duration;
    this.image = image;
    this.progress = progress;
    this.removeButton = removeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Never attaches the new view. parent may be null; when it is given, it only supplies
   * LayoutParams built from the root's layout_* attributes, and the caller adds the view.
   */
  @NonNull
  public static ViewHolderWorkoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.view_holder_workout_history_item, parent, false);
    // Look up every required child; the first missing one is reported below.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the view that the message
    // below reports.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.completed_text;
      TextView completedText = ViewBindings.findChildViewById(rootView, id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.done_exercises;
      TextView doneExercises = ViewBindings.findChildViewById(rootView, id);
      if (doneExercises == null) {
        break missingId;
      }

      id = R.id.done_percentage;
      TextView donePercentage = ViewBindings.findChildViewById(rootView, id);
      if (donePercentage == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // This ID is read from a library package's R class rather than the app's R, and the search
      // matches whatever integer it holds against the inflated views.
      id = com.brightcove.player.appcompat.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // As with image, the title ID comes from another package's R class instead of the app's R.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView runs only after all nine lookups succeed, so a root that is not a
      // CardView throws ClassCastException here and not at inflation.
      return new ViewHolderWorkoutHistoryItemBinding((CardView) rootView, checkmark, completedText,
          doneExercises, donePercentage, duration, image, progress, removeButton, title);
    }
    // Reached only through a break; getResourceName turns the stored ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
