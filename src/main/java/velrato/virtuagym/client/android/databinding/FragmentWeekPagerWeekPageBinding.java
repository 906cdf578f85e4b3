/*
 * Inflates or wraps the fragment_week_pager_week_page layout and exposes its ConstraintLayout root
 * and a single LinearLayout. The inflate overloads create the view unattached, add it to a parent
 * only on request, and then call bind. bind resolves days_container by id and throws a
 * NullPointerException naming that resource if it is absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_week_pager_week_page (screens2): the views that its users look up.
 */
public final class FragmentWeekPagerWeekPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout daysContainer;

  /**
   * Public and unchecked: a caller can pair any two views without going through the lookup in
   * bind.
   */
  public FragmentWeekPagerWeekPageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout daysContainer) {
    this.rootView = rootView;
    this.daysContainer = daysContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekPagerWeekPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekPagerWeekPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the returned view the layout's root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_week_pager_week_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekPagerWeekPageBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so a break here always means days_container was not found.
    missingId: {
      id = R.id.days_container;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; anything else throws
      // ClassCastException.
      return new FragmentWeekPagerWeekPageBinding((ConstraintLayout) rootView, daysContainer);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
