package velrato.android.coaching.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar;

/**
 * View binding for the coach client bottom bar; all child views are non-null and fixed once
 * constructed.
 */
public final class WidgetCoachClientBottomBarBinding implements ViewBinding {
  @NonNull
  public final CoachSelectedClientBottomBar rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  public WidgetCoachClientBottomBarBinding(@NonNull CoachSelectedClientBottomBar rootView,
      @NonNull TextView textView, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.linearLayout = linearLayout;
  }

  /**
   * Returns the bar itself, so callers attach this view and not the inner layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
