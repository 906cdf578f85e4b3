/*
 * Binds the no_public_collection_access layout to its LinearLayout root and its icon image view.
 * Only the three-argument inflate exists here, so callers choose the parent and the attach flag
 * explicitly. It delegates to bind, which throws if the icon is absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout no_public_collection_access (screens2): the notice shown when the member
 * may not see the public collection; its icon is tinted by the nutrition plan card.
 */
public final class NoPublicCollectionAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  public NoPublicCollectionAccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPublicCollectionAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the parent only shapes the LayoutParams. Attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.no_public_collection_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPublicCollectionAccessBinding bind(@NonNull View rootView) {
    // With a single lookup there is no label block: a miss throws directly with the resource name
    // of icon.
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout; otherwise it throws
    // ClassCastException.
    return new NoPublicCollectionAccessBinding((LinearLayout) rootView, icon);
  }
}
