/*
 * Binds the three child views of the view_holder_active_connection_item layout, whose root is a
 * ConstraintLayout, into one object. inflate creates the tree, and bind finds the children by id.
 * bind stops at the first child that is absent and throws with its resource name; on success, all
 * fields are set and non-null.
 */
package velrato.android.features.connections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderActiveConnectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectionImage;

  @NonNull
  public final TextView connectionName;

  @NonNull
  public final TextView connectionSubtitle;

  private ViewHolderActiveConnectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView connectionImage, @NonNull TextView connectionName, @NonNull TextView connectionSubtitle) {
    this.rootView = rootView;
    this.connectionImage = connectionImage;
    this.connectionName = connectionName;
    this.connectionSubtitle = connectionSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActiveConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActiveConnectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps the inflater from adding root
    // to it.
    View root = inflater.inflate(R.layout.view_holder_active_connection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActiveConnectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was missing.
    missingId: {
      id = R.id.connection_image;
      // The generic result is cast to ImageView on assignment, so a view of the wrong class under
      // this id throws ClassCastException.
      ImageView connectionImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionImage == null) {
        break missingId;
      }

      id = R.id.connection_name;
      TextView connectionName = ViewBindings.findChildViewById(rootView, id);
      if (connectionName == null) {
        break missingId;
      }

      id = R.id.connection_subtitle;
      TextView connectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionSubtitle == null) {
        break missingId;
      }

      return new ViewHolderActiveConnectionItemBinding((ConstraintLayout) rootView, connectionImage, connectionName, connectionSubtitle);
    }
    // If connection_subtitle is missing, for example, id still equals R.id.connection_subtitle
    // here, and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
