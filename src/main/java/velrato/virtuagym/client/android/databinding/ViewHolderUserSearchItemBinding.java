/*
 * Binds view_holder_user_search_item: an ImageView under image, a TextView under username and a
 * plain View under online_circle, all inside a ConstraintLayout root. Unlike the other bind
 * methods shown, this one checks rootView for null first and throws NullPointerException with the
 * message "rootView" before any lookup. After that, each id is looked up in turn and the first
 * missing one is reported by its resource name.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout view_holder_user_search_item (screens2): the views that its users look up.
 */
public final class ViewHolderUserSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView username;

  /**
   * Typed as plain View, so any view class under online_circle is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View onlineCircle;

  public ViewHolderUserSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView username, @NonNull View onlineCircle) {
    this.rootView = rootView;
    this.image = image;
    this.username = username;
    this.onlineCircle = onlineCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUserSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUserSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is the return value; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.view_holder_user_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUserSearchItemBinding bind(@NonNull View rootView) {
    // A null root fails here, with a message naming the argument, rather than at a later call made
    // on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }
      id = R.id.online_circle;
      View onlineCircle = ViewBindings.findChildViewById(rootView, id);
      if (onlineCircle == null) {
        break missingId;
      }
      return new ViewHolderUserSearchItemBinding((ConstraintLayout) rootView, image, username, onlineCircle);
    }
    // Gives the resource name of the failed id, e.g. "<package>:id/username" when username is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
