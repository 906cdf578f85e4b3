/*
 * Wraps the activity_fragment_wrapper layout with only its LinearLayout root, held privately and
 * returned by getRoot with its own type. inflate builds the tree and passes the root to bind,
 * which checks no children.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_fragment_wrapper (screens2): the views that its users look up.
 */
public final class ActivityFragmentWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ActivityFragmentWrapperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * The covariant LinearLayout return type lets callers use the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentWrapperBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityFragmentWrapperBinding((LinearLayout) rootView);
  }
}
