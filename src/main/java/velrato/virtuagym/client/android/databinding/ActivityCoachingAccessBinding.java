/*
 * Wraps the activity_coaching_access layout and exposes only its ConstraintLayout root. No child
 * views are looked up, so binding cannot fail on a missing id. inflate builds the tree and passes
 * its root to bind.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCoachingAccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityCoachingAccessBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachingAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachingAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_coaching_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachingAccessBinding bind(@NonNull View rootView) {
    // No children are checked; the only failure is a ClassCastException when rootView is not a
    // ConstraintLayout.
    return new ActivityCoachingAccessBinding((ConstraintLayout) rootView);
  }
}
