/*
 * Holds typed references to the views of one progress-detail graph row: two text views for the
 * current value and the delta, a ProgressTrackerLineGraph and a CallOut, all under a
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each child by id in a fixed order and returns a binding only when all four exist; the
 * first missing one ends the lookups with a NullPointerException that carries its resource name.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.features.progress.presentation.screen.detail.view.graph.CallOut;
import velrato.android.features.progress.presentation.screen.detail.view.graph.ProgressTrackerLineGraph;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderProgressDetailGraphItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are children found under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final TextView delta;

  @NonNull
  public final ProgressTrackerLineGraph graph;

  @NonNull
  public final CallOut callOut;

  /**
   * Private, so a binding can only come from bind, which has already checked every view for null.
   */
  private ViewHolderProgressDetailGraphItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentValue, @NonNull TextView delta, @NonNull ProgressTrackerLineGraph graph, @NonNull CallOut callOut) {
    this.rootView = rootView;
    this.currentValue = currentValue;
    this.delta = delta;
    this.graph = graph;
    this.callOut = callOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProgressDetailGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProgressDetailGraphItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so the call returns the inflated root itself; attaching happens in the
    // next step when asked.
    View root = inflater.inflate(R.layout.view_holder_progress_detail_graph_item, parent, false);
    // Requires a non-null parent when true, since parent.addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProgressDetailGraphItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the absent view. For
    // example, if current_value and delta resolve but graph does not, the message names graph and
    // call_out is never looked up.
    missingId: {
      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.delta;
      TextView delta = ViewBindings.findChildViewById(rootView, id);
      if (delta == null) {
        break missingId;
      }

      id = R.id.graph;
      ProgressTrackerLineGraph graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.call_out;
      CallOut callOut = ViewBindings.findChildViewById(rootView, id);
      if (callOut == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails with ClassCastException.
      return new ViewHolderProgressDetailGraphItemBinding((ConstraintLayout) rootView, currentValue, delta, graph, callOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
