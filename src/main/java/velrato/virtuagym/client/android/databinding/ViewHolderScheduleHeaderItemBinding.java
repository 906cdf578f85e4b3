/*
 * Binds view_holder_schedule_header_item. inflate or bind checks that the layout holds a TextView
 * under day_title and wraps it together with the LinearLayout root. A missing day_title throws
 * NullPointerException naming the id, and a root that is not a LinearLayout throws
 * ClassCastException.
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
 * View binding of layout view_holder_schedule_header_item (screens1).
 */
public final class ViewHolderScheduleHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTitle;

  private ViewHolderScheduleHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayTitle) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching here would make inflate return
    // the parent instead of the header root that bind needs.
    View root = inflater.inflate(R.layout.view_holder_schedule_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderScheduleHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit, and id still names day_title when the
    // error path runs.
    missingId: {
      id = R.id.day_title;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      return new ViewHolderScheduleHeaderItemBinding((LinearLayout) rootView, dayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
