/*
 * Binds the view_holder_bottom_sheet_calendar_action layout: a ConstraintLayout root with a
 * description text and an icon image. inflate always ends in bind. bind looks up both views,
 * description first, and throws on the first one missing.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_bottom_sheet_calendar_action (screens2): the views that its users look up.
 */
public final class ViewHolderBottomSheetCalendarActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Public and unchecked; only bind verifies that the views exist.
   */
  public ViewHolderBottomSheetCalendarActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBottomSheetCalendarActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent's LayoutParams are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBottomSheetCalendarActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. Attaching is separate and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_bottom_sheet_calendar_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBottomSheetCalendarActionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.icon;
      // Reached only after description was found, so a miss here reports icon.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewHolderBottomSheetCalendarActionBinding((ConstraintLayout) rootView, description, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
