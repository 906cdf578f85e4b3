package velrato.android.features.connections.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;

/**
 * Holds the views of a connected user row: name, action button and a loader.
 */
public final class ViewHolderConnectionsUserItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BrandAwareRoundedButton action;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final BrandAwareLoader loader;

  /**
   * actionLayout and userLayout share a type, so swapping them still compiles but binds the wrong
   * sections.
   */
  public ViewHolderConnectionsUserItemBinding(@NonNull CardView rootView,
      @NonNull BrandAwareRoundedButton action, @NonNull TextView userName,
      @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout userLayout,
      @NonNull BrandAwareLoader loader) {
    this.rootView = rootView;
    this.action = action;
    this.userName = userName;
    this.actionLayout = actionLayout;
    this.userLayout = userLayout;
    this.loader = loader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
