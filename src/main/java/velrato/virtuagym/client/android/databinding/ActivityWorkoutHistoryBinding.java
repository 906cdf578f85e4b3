package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Holds the views of the workout history screen: a list, an empty-state view, an action button and
 * a toolbar under a constraint layout root.
 */
public final class ActivityWorkoutHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
}
