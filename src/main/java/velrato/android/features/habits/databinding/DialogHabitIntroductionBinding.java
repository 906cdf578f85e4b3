package velrato.android.features.habits.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;

/**
 * Holds typed references to the habit introduction dialog's views: a list, a content container and
 * one action button.
 */
public final class DialogHabitIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final BrandAwareFlatButton actionButton;

  /**
   * Stores the views as given; rootView becomes rootLayout, and none of the arguments may be null.
   */
  public DialogHabitIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentContainer,
      @NonNull BrandAwareFlatButton actionButton) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.contentContainer = contentContainer;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
