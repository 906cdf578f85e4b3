/*
 * Binds a layout whose root is itself the shimmer view. bind does no child lookups: it rejects a
 * null root, casts the root to ShimmerFrameLayout and uses that one object both as the root and as
 * the shimmer field.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout event_grid_view_placeholder (screens2): the shimmer that stands in for
 * the events grid while it loads. The shimmer is the root itself.
 */
public final class EventGridViewPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, so getRoot() and shimmer refer to one view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  public EventGridViewPlaceholderBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * This three-argument overload is the only inflate here, so callers always pass a parent, which
   * may be null when attachToParent is false.
   */
  @NonNull
  public static EventGridViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_grid_view_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventGridViewPlaceholderBinding bind(@NonNull View rootView) {
    // There is no missing-ID path here, so a null root is rejected explicitly, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class fails here with a ClassCastException.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
    return new EventGridViewPlaceholderBinding(shimmer, shimmer);
  }
}
