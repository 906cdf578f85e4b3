/*
 * Holds the club detail services item layout, a LinearLayout root that wraps one FlexboxLayout
 * grid. Either inflate overload parses the layout and delegates to bind. bind finds the grid by
 * id, returns the holder when it exists and throws with the resource name when it does not.
 * Callers then fill clubServicesGrid directly through the field.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_club_detail_services_item (screens1).
 */
public final class ViewHolderClubDetailServicesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout clubServicesGrid;

  private ViewHolderClubDetailServicesItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout clubServicesGrid) {
    this.rootView = rootView;
    this.clubServicesGrid = clubServicesGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderClubDetailServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderClubDetailServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its root. When attachToParent is
    // true, the view is added to parent by hand, which must therefore be non-null.
    View root = inflater.inflate(R.layout.view_holder_club_detail_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderClubDetailServicesItemBinding bind(@NonNull View rootView) {
    int id;
    // If the grid is not found, break exits this block, skips the constructor and falls through to
    // the throw.
    missingId: {
      id = R.id.club_services_grid;
      FlexboxLayout clubServicesGrid = ViewBindings.findChildViewById(rootView, id);
      if (clubServicesGrid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type raises ClassCastException.
      return new ViewHolderClubDetailServicesItemBinding((LinearLayout) rootView, clubServicesGrid);
    }
    // id still holds club_services_grid here, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
