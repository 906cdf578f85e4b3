/*
 * Binds the explore-search header item layout, exposing its three text views and its root. Either
 * inflate overload feeds the freshly inflated root into bind, and bind may also be called on any
 * existing view of this layout. bind looks up subtitle, title and top_action_text in that order.
 * It builds the binding only when all three are found, so every public field is non-null
 * afterwards.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_explore_search_header_item (screens2): the views that its users look up.
 */
public final class ViewHolderExploreSearchHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topActionText;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees they are
   * present.
   */
  public ViewHolderExploreSearchHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView topActionText) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.topActionText = topActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderExploreSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderExploreSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the inflater returns the layout root, not the parent;
    // the optional attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.view_holder_explore_search_header_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderExploreSearchHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a search returns null the break leaves
    // id naming exactly that view.
    missingId: {
      // The search order decides what is reported: if subtitle and title are both absent, the
      // message names subtitle, because the first miss ends the block.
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
      id = R.id.top_action_text;
      TextView topActionText = ViewBindings.findChildViewById(rootView, id);
      if (topActionText == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout, so bind also requires the layout's root to be of
      // that type, not only the three children.
      return new ViewHolderExploreSearchHeaderItemBinding((ConstraintLayout) rootView, subtitle, title, topActionText);
    }
    // Only reached through a break; the resource name turns the failing id into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
