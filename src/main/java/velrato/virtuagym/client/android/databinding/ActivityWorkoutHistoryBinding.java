/*
 * Binds the activity_workout_history layout: a ConstraintLayout root holding a raised action
 * button, a RecyclerView, a no-content view and a toolbar. bind searches action_button,
 * recycler_view, no_content_view and toolbar in that order. It returns a binding only when all
 * four exist and otherwise throws naming the first absent id. Both inflate overloads end in bind.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityWorkoutHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed BrandAwareRaisedButton; the assignment in bind casts to this type, so another view class
   * under action_button fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final BrandAwareRaisedButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityWorkoutHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareRaisedButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull NoContentView noContentView, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.noContentView = noContentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done by addView afterwards, so bind
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_workout_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Order example: with recycler_view and toolbar both missing, action_button passes,
    // recycler_view fails first, and the message names recycler_view; toolbar is never searched.
    missingId: {
      id = R.id.action_button;
      BrandAwareRaisedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWorkoutHistoryBinding((ConstraintLayout) rootView, actionButton, recyclerView, noContentView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
