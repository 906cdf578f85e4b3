/*
 * Inflates or wraps the fragment_welcome_text layout and exposes its LinearLayout root and two
 * TextViews. The inflate overloads inflate without attaching, optionally add the view to a parent,
 * and then call bind. bind looks up both text views and builds the binding only when both exist;
 * the first one missing is named in a NullPointerException.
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

/**
 * View binding of layout fragment_welcome_text (screens1).
 */
public final class FragmentWelcomeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Private, so bind is the only source of instances and both text fields are always non-null.
   */
  private FragmentWelcomeTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; a given parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_welcome_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeTextBinding bind(@NonNull View rootView) {
    int id;
    // title_view is checked before subtitle_view. If title_view is missing, the subtitle lookup
    // never runs and the exception names title_view.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentWelcomeTextBinding((LinearLayout) rootView, titleView, subtitleView);
    }
    // The message uses the resource name of the id left in id when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
