/*
 * Gives typed, non-null access to the list and toolbar of the
 * fragment_calendar_actions_bottom_sheet layout. inflate creates the layout and passes its root to
 * bind, which looks up list and then toolbar and throws with the resource name of the first one
 * absent. Otherwise it wraps both views together with the root.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout fragment_calendar_actions_bottom_sheet (screens2): the views that its users look up.
 */
public final class FragmentCalendarActionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Public and stores its arguments unchecked; bind is the path that guarantees both views exist.
   */
  public FragmentCalendarActionsBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but attaches only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_actions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarActionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, the break here leaves id as R.id.list, so list is the one
      // reported.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCalendarActionsBottomSheetBinding((ConstraintLayout) rootView, list, toolbar);
    }
    // Resolves the failing id to its full resource name; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
