/*
 * Wraps a layout whose root is a LinearLayout and exposes four required children: a details
 * container, a FrameLayout behind the icon, the icon ImageView and a name TextView. The
 * constructor is private, so instances come only from bind, called directly or through the inflate
 * overloads. Each binding it returns has every field non-null.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_home_me_club (screens1).
 */
public final class WidgetHomeMeClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clubDetailsContainer;

  @NonNull
  public final FrameLayout clubIconBackground;

  @NonNull
  public final ImageView clubIcon;

  @NonNull
  public final TextView clubName;

  /**
   * Private so that callers cannot build a binding from views that bind has not checked.
   */
  private WidgetHomeMeClubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clubDetailsContainer,
      @NonNull FrameLayout clubIconBackground,
      @NonNull ImageView clubIcon,
      @NonNull TextView clubName) {
    this.rootView = rootView;
    this.clubDetailsContainer = clubDetailsContainer;
    this.clubIconBackground = clubIconBackground;
    this.clubIcon = clubIcon;
    this.clubName = clubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeMeClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeMeClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. The view joins parent through addView when
    // attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_home_me_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeMeClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four ids are checked in field order; the first missing one is left in id and reported
      // below.
      id = R.id.club_details_container;
      LinearLayout clubDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailsContainer == null) {
        break missingId;
      }

      id = R.id.club_icon_background;
      FrameLayout clubIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (clubIconBackground == null) {
        break missingId;
      }

      id = R.id.club_icon;
      ImageView clubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubIcon == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      // The cast must match the LinearLayout rootView field; a layout whose root is another type
      // makes it throw ClassCastException.
      return new WidgetHomeMeClubBinding((LinearLayout) rootView, clubDetailsContainer, clubIconBackground, clubIcon, clubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
