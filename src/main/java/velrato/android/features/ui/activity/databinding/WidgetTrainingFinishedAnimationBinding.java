/*
 * Binds a LinearLayout root holding a BrandAwareImageView and two TextViews looked up by id. The
 * inflate overloads build the layout and pass its root to bind, which builds the binding once all
 * three are found and otherwise throws NullPointerException naming the first missing id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the workout finished animation: stars, the "great job" title and the finished line.
 */
public final class WidgetTrainingFinishedAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareImageView stars;

  /**
   * TextView under great_job; its text is whatever the layout or a caller sets, since the binding
   * only stores the reference.
   */
  @NonNull
  public final TextView greatJob;

  @NonNull
  public final TextView workoutFinished;

  private WidgetTrainingFinishedAnimationBinding(@NonNull LinearLayout rootView, @NonNull BrandAwareImageView stars, @NonNull TextView greatJob, @NonNull TextView workoutFinished) {
    this.rootView = rootView;
    this.stars = stars;
    this.greatJob = greatJob;
    this.workoutFinished = workoutFinished;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrainingFinishedAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingFinishedAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_training_finished_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingFinishedAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is stars, great_job, workout_finished; with stars present and great_job missing, id
    // holds great_job at the break and workout_finished is never searched.
    missingId: {
      id = R.id.stars;
      BrandAwareImageView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.great_job;
      TextView greatJob = ViewBindings.findChildViewById(rootView, id);
      if (greatJob == null) {
        break missingId;
      }

      id = R.id.workout_finished;
      TextView workoutFinished = ViewBindings.findChildViewById(rootView, id);
      if (workoutFinished == null) {
        break missingId;
      }

      // A root of any type but LinearLayout fails this cast with ClassCastException after the
      // lookups.
      return new WidgetTrainingFinishedAnimationBinding((LinearLayout) rootView, stars, greatJob, workoutFinished);
    }
    // Maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
