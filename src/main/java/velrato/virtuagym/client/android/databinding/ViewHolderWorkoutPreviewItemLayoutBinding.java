/*
 * Binds a workout preview card with a pro icon, a rounded-corner workout image, and name and
 * subtitle texts. inflate inflates the layout against an optional parent without attaching it. It
 * then checks five child IDs in order and throws with the first missing one's name. The root card
 * is exposed twice, as rootView and as cardView.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderWorkoutPreviewItemLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView, because inflate passes the one cast root for both constructor
   * parameters.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final RoundedCornersImageView workoutImage;

  @NonNull
  public final TextView workoutName;

  @NonNull
  public final TextView workoutSubtitle;

  public ViewHolderWorkoutPreviewItemLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView proIcon,
      @NonNull RoundedCornersImageView workoutImage,
      @NonNull TextView workoutName, @NonNull TextView workoutSubtitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.proIcon = proIcon;
    this.workoutImage = workoutImage;
    this.workoutName = workoutName;
    this.workoutSubtitle = workoutSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWorkoutPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent, when given, only supplies LayoutParams; the view is never attached here, so the
    // caller adds it.
    View rootView = inflater.inflate(R.layout.view_holder_workout_preview_item_layout, parent, false);
    // Look up every required child; the first missing one is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-ID check.
      CardView cardView = (CardView) rootView;

      id = R.id.pro_icon;
      ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.workout_image;
      RoundedCornersImageView workoutImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutImage == null) {
        break missingId;
      }

      // workout_item is required like the other children; if the layout lacks it, inflate throws
      // with its name.
      id = R.id.workout_item;
      ConstraintLayout workoutItem = ViewBindings.findChildViewById(rootView, id);
      if (workoutItem == null) {
        break missingId;
      }

      id = R.id.workout_name;
      TextView workoutName = ViewBindings.findChildViewById(rootView, id);
      if (workoutName == null) {
        break missingId;
      }

      id = R.id.workout_subtitle;
      TextView workoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutSubtitle == null) {
        break missingId;
      }

      // Both root parameters receive the same view, so cardView == rootView holds for every
      // binding that inflate returns.
      return new ViewHolderWorkoutPreviewItemLayoutBinding(cardView, cardView, proIcon,
          workoutImage, workoutName, workoutSubtitle);
    }
    // Only reachable through a break, with id still holding the ID that findChildViewById could
    // not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
