/*
 * Exposes a layout whose root is a FrameLayout, holding an included loading layout and a
 * RecyclerView. bind finds the loading_view child and binds it through
 * ViewChallengeCardLoadingBinding, then finds rv_items. The nested binding lets callers reach the
 * loading layout's own views through loadingView. Both inflate overloads create the layout and
 * then call bind on the new root.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.virtuagym.client.android.databinding.ViewChallengeCardLoadingBinding;

/**
 * View binding of layout widget_challenge_card (screens2): the views that its users look up.
 */
public final class WidgetChallengeCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view, created from the loading_view child during bind.
   */
  @NonNull
  public final ViewChallengeCardLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvItems;

  public WidgetChallengeCardBinding(@NonNull FrameLayout rootView, @NonNull ViewChallengeCardLoadingBinding loadingView, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a given parent shape the root's LayoutParams while still returning the root,
    // which bind needs; attaching, when asked, happens just after.
    View root = inflater.inflate(R.layout.widget_challenge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChallengeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingViewView = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewView == null) {
        break missingId;
      }
      // The nested bind runs before rv_items is looked up, so a child missing inside the loading
      // layout throws from that bind even when rv_items is also absent.
      ViewChallengeCardLoadingBinding loadingView = ViewChallengeCardLoadingBinding.bind(loadingViewView);
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Succeeds only if the root is a FrameLayout, otherwise the cast throws.
      return new WidgetChallengeCardBinding((FrameLayout) rootView, loadingView, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
