/*
 * Holds the club opening hours item layout, a LinearLayout root around one ClubDetailOpeningHours
 * view. inflate parses the layout and passes the root to bind. bind finds that view by id and
 * either returns the holder or throws an exception naming the id.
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

import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailOpeningHours;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_club_opening_hours_item (screens1).
 */
public final class ViewHolderClubOpeningHoursItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClubDetailOpeningHours, so callers can use that class's methods without casting.
   */
  @NonNull
  public final ClubDetailOpeningHours clubOpeningHours;

  private ViewHolderClubOpeningHoursItemBinding(@NonNull LinearLayout rootView,
      @NonNull ClubDetailOpeningHours clubOpeningHours) {
    this.rootView = rootView;
    this.clubOpeningHours = clubOpeningHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderClubOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderClubOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the layout root is bound. The manual attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_holder_club_opening_hours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderClubOpeningHoursItemBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup breaks out to the throw if the opening hours view is absent.
    missingId: {
      id = R.id.club_opening_hours;
      // findChildViewById returns the found view with the declared type. If the view under this id
      // is a different type, a ClassCastException can occur here.
      ClubDetailOpeningHours clubOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (clubOpeningHours == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ViewHolderClubOpeningHoursItemBinding((LinearLayout) rootView, clubOpeningHours);
    }
    // The message reports club_opening_hours by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
