/*
 * Wraps one inflated clear-recent item layout so callers reach its root and its single text view
 * without their own lookups. Both inflate methods end in bind, and callers may also call bind
 * directly on a view they inflated themselves. bind checks that the one required child exists and
 * only then builds the object. After that, both views stay fixed in final fields for the life of
 * the binding.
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
 * View binding of layout view_holder_explore_search_clear_recent_item (screens2): the views that its users look up.
 */
public final class ViewHolderExploreSearchClearRecentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null after bind, because bind throws rather than construct the binding when this view is
   * absent.
   */
  @NonNull
  public final TextView clearRecentText;

  public ViewHolderExploreSearchClearRecentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearRecentText) {
    this.rootView = rootView;
    this.clearRecentText = clearRecentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_* attributes against a
   * container, so the caller must set layout params if it needs them.
   */
  @NonNull
  public static ViewHolderExploreSearchClearRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderExploreSearchClearRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still shapes the
    // layout params, but the returned view is the layout root itself rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.view_holder_explore_search_clear_recent_item, parent, false);
    // attachToParent is only valid with a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderExploreSearchClearRecentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below, with id still
    // holding the resource that was missing.
    missingId: {
      id = R.id.clear_recent_text;
      TextView clearRecentText = ViewBindings.findChildViewById(rootView, id);
      if (clearRecentText == null) {
        break missingId;
      }

      return new ViewHolderExploreSearchClearRecentItemBinding((ConstraintLayout) rootView, clearRecentText);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
