/*
 * Binds the view_challenge_card_loading layout, a FrameLayout root whose only required child is
 * the loader. inflate ends in bind, which finds the loader under the root or throws an exception
 * naming its id.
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
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;

/**
 * View binding of layout view_challenge_card_loading (screens2): the views that its users look up.
 */
public final class ViewChallengeCardLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as BrandAwareLoader, so a view that has the loader id but another class makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final BrandAwareLoader loader;

  public ViewChallengeCardLoadingBinding(@NonNull FrameLayout rootView, @NonNull BrandAwareLoader loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengeCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching is explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_challenge_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeCardLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The label block holds just one lookup, but a miss still breaks out to the shared error path
    // below.
    missingId: {
      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new ViewChallengeCardLoadingBinding((FrameLayout) rootView, loader);
    }
    // Turns the id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
