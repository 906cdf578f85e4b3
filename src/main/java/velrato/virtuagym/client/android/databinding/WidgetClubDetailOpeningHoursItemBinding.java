/*
 * Binds one opening hours row, a week day text and an opening hours text under a LinearLayout
 * root. There are two ways to build it. The two-argument inflate looks the children up itself and
 * never attaches; the one- and three-argument overloads inflate and delegate to bind, which can
 * also wrap a view inflated elsewhere. Both ways check opening_hours before week_day and throw
 * naming the first ID not found.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetClubDetailOpeningHoursItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView openingHours;

  @NonNull
  public final TextView weekDay;

  public WidgetClubDetailOpeningHoursItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView openingHours, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.openingHours = openingHours;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Does its own lookups instead of calling bind and never attaches. Its checks and cast match
   * bind, so it returns an equivalent binding.
   */
  @NonNull
  public static WidgetClubDetailOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent, if non-null, only shapes the root's LayoutParams; the caller remains responsible for
    // adding the view.
    View rootView = inflater.inflate(R.layout.widget_club_detail_opening_hours_item, parent, false);
    // Look up every required child; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.opening_hours;
      TextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      return new WidgetClubDetailOpeningHoursItemBinding((LinearLayout) rootView, openingHours,
          weekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetClubDetailOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With three arguments this call resolves to the attaching overload, not the two-argument one.
    // Its null parent means no LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClubDetailOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds LayoutParams for it, and addView below
    // attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_club_detail_opening_hours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClubDetailOpeningHoursItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.opening_hours;
      TextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      return new WidgetClubDetailOpeningHoursItemBinding((LinearLayout) rootView, openingHours, weekDay);
    }
    // Reached only by a break, so id names whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
