package velrato.android.features.devices.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding for the settings screen of this device type. It holds four label and value rows,
 * three cards, a scroll view and a toolbar. Nothing is validated here, so passing the views in the
 * wrong order silently swaps fields of the same type.
 */
public final class ActivityDeviceSettingsZallaFenOnyxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BrandAwareRoundedButton actionButton;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final RelativeLayout firstRowLayout;

  @NonNull
  public final TextView firstLabelText;

  @NonNull
  public final RelativeLayout secondRowLayout;

  @NonNull
  public final TextView secondLabelText;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final RelativeLayout thirdRowLayout;

  @NonNull
  public final TextView thirdLabelText;

  @NonNull
  public final TextView thirdValueText;

  @NonNull
  public final RelativeLayout fourthRowLayout;

  @NonNull
  public final TextView fourthValueText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final CardView thirdCard;

  /**
   * Several parameters share the TextView or RelativeLayout type, so the order of arguments is the
   * only thing that maps each view to its field.
   */
  public ActivityDeviceSettingsZallaFenOnyxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull BrandAwareRoundedButton actionButton,
      @NonNull TextView firstValueText, @NonNull RelativeLayout firstRowLayout,
      @NonNull TextView firstLabelText, @NonNull RelativeLayout secondRowLayout,
      @NonNull TextView secondLabelText, @NonNull TextView secondValueText,
      @NonNull RelativeLayout thirdRowLayout, @NonNull TextView thirdLabelText,
      @NonNull TextView thirdValueText, @NonNull RelativeLayout fourthRowLayout,
      @NonNull TextView fourthValueText, @NonNull ImageView iconView, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull NestedScrollView scrollView,
      @NonNull BrandAwareToolbar toolbar, @NonNull CardView thirdCard) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.firstValueText = firstValueText;
    this.firstRowLayout = firstRowLayout;
    this.firstLabelText = firstLabelText;
    this.secondRowLayout = secondRowLayout;
    this.secondLabelText = secondLabelText;
    this.secondValueText = secondValueText;
    this.thirdRowLayout = thirdRowLayout;
    this.thirdLabelText = thirdLabelText;
    this.thirdValueText = thirdValueText;
    this.fourthRowLayout = fourthRowLayout;
    this.fourthValueText = fourthValueText;
    this.iconView = iconView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.thirdCard = thirdCard;
  }

  /**
   * Returns the root layout given to the constructor, which holds every other view in this
   * binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
