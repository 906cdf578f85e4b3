/*
 * Binds view_holder_training_summary_list_item, holding a FrameLayout container, two TextViews and
 * a SwitchCompat beside the ConstraintLayout root. bind looks them up in the order container,
 * subtitle_view, summary_option_switch, title_view, and that order decides which id the error
 * names when several are missing. The public constructor stores whatever views it is given; bind
 * is the path that first checks each one exists under the root.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_training_summary_list_item (screens2): the views that its users look up.
 */
public final class ViewHolderTrainingSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final SwitchCompat summaryOptionSwitch;

  @NonNull
  public final TextView titleView;

  /**
   * subtitleView and titleView are both TextViews, so swapping those two arguments would compile
   * and silently exchange the fields.
   */
  public ViewHolderTrainingSummaryListItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull TextView subtitleView, @NonNull SwitchCompat summaryOptionSwitch, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.summaryOptionSwitch = summaryOptionSwitch;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTrainingSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTrainingSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, and attach is false so the returned view is the
    // item root that bind needs.
    View root = inflater.inflate(R.layout.view_holder_training_summary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTrainingSummaryListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id left at the failing id, skipping
    // construction.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.summary_option_switch;
      // The generic result is cast to SwitchCompat on assignment. A different switch class under
      // this id throws ClassCastException instead of the missing-id error.
      SwitchCompat summaryOptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (summaryOptionSwitch == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewHolderTrainingSummaryListItemBinding((ConstraintLayout) rootView, container, subtitleView, summaryOptionSwitch, titleView);
    }
    // For example, a missing title_view, checked last, produces "Missing required view with ID:
    // <package>:id/title_view", and only after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
