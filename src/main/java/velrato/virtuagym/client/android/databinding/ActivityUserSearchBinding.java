package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Holds the views of the user search screen, with the constraint layout root returned by getRoot.
 */
public final class ActivityUserSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityUserSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BrandAwareLoader loader,
      @NonNull NoContentView noContentView, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loader = loader;
    this.noContentView = noContentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
