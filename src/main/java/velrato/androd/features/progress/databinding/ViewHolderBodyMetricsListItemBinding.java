/*
 * Holds typed references to the views of one body-metrics list row: a checkbox, a name text, a pro
 * label image and a drag icon under a ConstraintLayout root. Both inflate overloads create the row
 * layout and pass its root to bind. bind looks up all four children by id and builds the binding
 * only when every one is found; otherwise it throws with the missing view's resource name.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderBodyMetricsListItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView metricsName;

  @NonNull
  public final ImageView proLabel;

  @NonNull
  public final ImageView dragIcon;

  /**
   * Only bind calls this, after all four lookups succeed, so none of the public fields is ever
   * null.
   */
  private ViewHolderBodyMetricsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView metricsName, @NonNull ImageView proLabel, @NonNull ImageView dragIcon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.metricsName = metricsName;
    this.proLabel = proLabel;
    this.dragIcon = dragIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBodyMetricsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBodyMetricsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it
    // returns the layout's own root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.view_holder_body_metrics_list_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBodyMetricsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, with the checkbox present but metrics_name absent, the exception names the
    // metrics_name resource and the later ids are not checked.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.metrics_name;
      TextView metricsName = ViewBindings.findChildViewById(rootView, id);
      if (metricsName == null) {
        break missingId;
      }

      id = R.id.pro_label;
      ImageView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ViewHolderBodyMetricsListItemBinding((ConstraintLayout) rootView, checkbox, metricsName, proLabel, dragIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
