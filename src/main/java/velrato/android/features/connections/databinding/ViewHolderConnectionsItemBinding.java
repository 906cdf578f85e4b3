package velrato.android.features.connections.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;

/**
 * Holds the views of a generic connection list item: icon card, title, status and two buttons.
 */
public final class ViewHolderConnectionsItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BrandAwareRoundedButton actionButton;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final BrandAwareRoundedButton secondaryButton;

  /**
   * actionButton and secondaryButton share a type, as do status and title, so their order must
   * match the layout.
   */
  public ViewHolderConnectionsItemBinding(@NonNull CardView rootView,
      @NonNull BrandAwareRoundedButton actionButton, @NonNull CardView iconCard,
      @NonNull TextView status, @NonNull TextView title, @NonNull AppCompatImageView icon,
      @NonNull BrandAwareRoundedButton secondaryButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconCard = iconCard;
    this.status = status;
    this.title = title;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
