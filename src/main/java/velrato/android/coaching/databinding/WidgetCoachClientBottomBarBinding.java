/*
 * Gives typed access to the label holder and label views of the coach client bottom bar. inflate()
 * adds the layout's views into a parent, then hands that parent to bind(), which finds both views
 * by ID beneath it and fails with a NullPointerException naming the first ID it cannot find.
 */
package velrato.android.coaching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the coach client bottom bar (a merge layout added to CoachSelectedClientBottomBar).
 */
public final class WidgetCoachClientBottomBarBinding implements ViewBinding {
  /**
   * The view passed to bind(); after inflate() this is the parent container, because a merge
   * layout has no root view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout labelHolder;

  @NonNull
  public final TextView label;

  private WidgetCoachClientBottomBarBinding(@NonNull View rootView, @NonNull LinearLayout labelHolder, @NonNull TextView label) {
    this.rootView = rootView;
    this.labelHolder = labelHolder;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge layout: its views are added to [parent], which is required.
   */
  @NonNull
  public static WidgetCoachClientBottomBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a container, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_coach_client_bottom_bar, parent);
    // The merged views were just added as children of parent, so the lookup runs beneath it.
    return bind(parent);
  }

  @NonNull
  public static WidgetCoachClientBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id names the first missing view;
    // for example, if label_holder is absent, label is never looked up.
    missingId: {
      id = R.id.label_holder;
      LinearLayout labelHolder = ViewBindings.findChildViewById(rootView, id);
      if (labelHolder == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new WidgetCoachClientBottomBarBinding(rootView, labelHolder, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
