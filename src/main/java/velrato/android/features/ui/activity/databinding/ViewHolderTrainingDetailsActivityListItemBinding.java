package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView;

/**
 * Binds the row for one activity in training details. It covers both cardio (cardioDataView) and
 * strength (tordeZaView) content, so both views always exist and callers choose what to show.
 * This class has no inflate method; the caller must build every child.
 */
public final class ViewHolderTrainingDetailsActivityListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final CardioDataCollectionView cardioDataView;

  @NonNull
  public final BrandAwareCheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final BrandAwareImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TordeZaCollectionView tordeZaView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView detailText;

  /**
   * All twenty views are stored as given, with no lookups or checks. Nullity rests only on the
   * annotations, so passing null is not caught here.
   */
  public ViewHolderTrainingDetailsActivityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull Space space,
      @NonNull CardioDataCollectionView cardioDataView, @NonNull BrandAwareCheckBox checkbox,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frameContainer,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull View separator,
      @NonNull ImageView statusIcon, @NonNull View separatorBottom,
      @NonNull BrandAwareImageView image, @NonNull TextView titleText, @NonNull ImageView actionIcon,
      @NonNull ImageView menuIcon, @NonNull TordeZaCollectionView tordeZaView,
      @NonNull TextView subtitleText, @NonNull ImageView arrowIcon, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.space = space;
    this.cardioDataView = cardioDataView;
    this.checkbox = checkbox;
    this.container = container;
    this.frameContainer = frameContainer;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.separator = separator;
    this.statusIcon = statusIcon;
    this.separatorBottom = separatorBottom;
    this.image = image;
    this.titleText = titleText;
    this.actionIcon = actionIcon;
    this.menuIcon = menuIcon;
    this.tordeZaView = tordeZaView;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
