/*
 * Binds the explore-search result item layout: two images, an overlay view, a view for pro, and
 * three text views under a ConstraintLayout root. Inflation in either overload passes the new root
 * straight to bind. bind checks seven children in a fixed order and throws on the first that is
 * missing. A returned binding therefore always has every field filled.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_explore_search_result_item (screens2): the views that its users look up.
 */
public final class ViewHolderExploreSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView playIcon;

  /**
   * Typed as plain View, so the layout may use any view class for this element and bind accepts it
   * without a cast check.
   */
  @NonNull
  public final View playIconOverlay;

  /**
   * Also a plain View, for the same reason as playIconOverlay: only its presence is checked, not
   * its class.
   */
  @NonNull
  public final View pro;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ViewHolderExploreSearchResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull ImageView playIcon, @NonNull View playIconOverlay, @NonNull View pro, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.playIcon = playIcon;
    this.playIconOverlay = playIconOverlay;
    this.pro = pro;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root keeps no
   * parent-derived layout params.
   */
  @NonNull
  public static ViewHolderExploreSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderExploreSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root proper layout params for
    // that parent, and still hands bind the item root rather than the container.
    View root = inflater.inflate(R.layout.view_holder_explore_search_result_item, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderExploreSearchResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share this block; any one of them returning null jumps past the constructor
    // call to the error path.
    missingId: {
      // The order here sets which id is reported when several are absent: if icon and title are
      // both missing, the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      id = R.id.play_icon_overlay;
      View playIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playIconOverlay == null) {
        break missingId;
      }
      id = R.id.pro;
      View pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root class fails here
      // with a ClassCastException, not with the missing-view message.
      return new ViewHolderExploreSearchResultItemBinding((ConstraintLayout) rootView, icon, label, playIcon, playIconOverlay, pro, subtitle, title);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
