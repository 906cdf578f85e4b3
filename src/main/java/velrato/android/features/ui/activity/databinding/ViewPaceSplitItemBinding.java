/*
 * Wraps the view_pace_split_item layout: a LinearLayout row with three TextViews and a
 * ProgressBar. inflate inflates without attaching, adds the root to a parent only on request, and
 * calls bind. bind finds iteration_text, pace_text, progress_bar and elevation_text in that order
 * and builds the binding, or throws naming the first one absent. The constructor is private, so an
 * instance comes only from bind or inflate.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of one pace split row: split number, pace, a bar relative to the fastest split, and the distance.
 */
public final class ViewPaceSplitItemBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iterationText;

  @NonNull
  public final TextView paceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView elevationText;

  private ViewPaceSplitItemBinding(@NonNull LinearLayout rootView, @NonNull TextView iterationText, @NonNull TextView paceText, @NonNull ProgressBar progressBar, @NonNull TextView elevationText) {
    this.rootView = rootView;
    this.iterationText = iterationText;
    this.paceText = paceText;
    this.progressBar = progressBar;
    this.elevationText = elevationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaceSplitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaceSplitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the row root rather than the parent.
    View root = inflater.inflate(R.layout.view_pace_split_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaceSplitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iteration_text;
      TextView iterationText = ViewBindings.findChildViewById(rootView, id);
      if (iterationText == null) {
        break missingId;
      }

      id = R.id.pace_text;
      TextView paceText = ViewBindings.findChildViewById(rootView, id);
      if (paceText == null) {
        break missingId;
      }

      // The generic lookup casts its result to ProgressBar. A view with id progress_bar of another
      // class throws ClassCastException rather than the missing-view error.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.elevation_text;
      TextView elevationText = ViewBindings.findChildViewById(rootView, id);
      if (elevationText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups pass.
      return new ViewPaceSplitItemBinding((LinearLayout) rootView, iterationText, paceText, progressBar, elevationText);
    }
    // Example: a row layout without pace_text fails right after iteration_text is found, with a
    // message ending in :id/pace_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
