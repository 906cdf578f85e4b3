package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Binds a confirmation view, list, loader and toolbar that all live under one root. The references
 * stay fixed once built.
 */
public final class ActivityDiaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationView confirmationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Every parameter has a different type except none, so a misordered call fails to compile rather
   * than miswiring views.
   */
  public ActivityDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmationView confirmationView, @NonNull RecyclerView recyclerView,
      @NonNull BrandAwareLoader loader, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.confirmationView = confirmationView;
    this.recyclerView = recyclerView;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
