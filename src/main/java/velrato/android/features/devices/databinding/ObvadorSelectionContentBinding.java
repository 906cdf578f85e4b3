package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent;
import velrato.android.features.heartrate.presentation.widget.obvador.promotion.ObvadorPromotionView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for the obvador selection sheet content. inflate() requires more views than it
 * stores: the title, subtitle, profile and duration views are checked for presence only and are
 * not kept as fields.
 */
public final class ObvadorSelectionContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final BrandAwareFlatButton negativeButton;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final BrandAwareRaisedButton positiveButton;

  @NonNull
  public final ConstraintLayout promotionStateLayout;

  @NonNull
  public final RecyclerView zoneList;

  @NonNull
  public final View zoneListDivider;

  @NonNull
  public final ConstraintLayout selectZoneLayout;

  public ObvadorSelectionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loaderContainer,
      @NonNull BrandAwareFlatButton negativeButton, @NonNull NoContentView noContentView,
      @NonNull BrandAwareRaisedButton positiveButton,
      @NonNull ConstraintLayout promotionStateLayout, @NonNull RecyclerView zoneList,
      @NonNull View zoneListDivider, @NonNull ConstraintLayout selectZoneLayout) {
    this.rootView = rootView;
    this.loaderContainer = loaderContainer;
    this.negativeButton = negativeButton;
    this.noContentView = noContentView;
    this.positiveButton = positiveButton;
    this.promotionStateLayout = promotionStateLayout;
    this.zoneList = zoneList;
    this.zoneListDivider = zoneListDivider;
    this.selectZoneLayout = selectZoneLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObvadorSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ObvadorSelectionBottomSheetContent parent) {
    // Inflates against the parent so layout params come from it, but with attach set to false, so
    // the view is added explicitly on the next line.
    View rootView = inflater.inflate(R.layout.obvador_selection_content, parent, false);
    // The parent is annotated nullable, but it is dereferenced here without a check, so a null
    // parent throws before any view lookup happens.
    parent.addView(rootView);
    // Tracks the id of the view being looked up, for the error message if it is missing.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block with id still set to
    // that view's id.
    missingId: {
      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      // The duration, heart rate, picture and profile views are only checked for presence.
      // Removing one from the layout still fails inflation, even though the binding never exposes
      // it.
      id = R.id.duration_icon;
      BrandAwareImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.first_name_text;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.obvador_promotion_view;
      ObvadorPromotionView obvadorPromotionView = ViewBindings.findChildViewById(rootView, id);
      if (obvadorPromotionView == null) {
        break missingId;
      }

      id = R.id.heart_icon_view;
      BrandAwareImageView heartIconView = ViewBindings.findChildViewById(rootView, id);
      if (heartIconView == null) {
        break missingId;
      }

      id = R.id.heart_rate_text;
      TextView heartRateText = ViewBindings.findChildViewById(rootView, id);
      if (heartRateText == null) {
        break missingId;
      }

      // The layout id is loader, but the view is stored as loaderContainer, so search for the id
      // name when you edit the layout.
      id = R.id.loader;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.negative_button;
      BrandAwareFlatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.picture_icon;
      BrandAwareImageView pictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureIcon == null) {
        break missingId;
      }

      id = R.id.picture_text;
      TextView pictureText = ViewBindings.findChildViewById(rootView, id);
      if (pictureText == null) {
        break missingId;
      }

      id = R.id.positive_button;
      BrandAwareRaisedButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      BrandAwareImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_info_container;
      ConstraintLayout profileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoContainer == null) {
        break missingId;
      }

      id = R.id.promotion_state;
      ConstraintLayout promotionStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionStateLayout == null) {
        break missingId;
      }

      id = R.id.select_zone_list;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      id = R.id.select_zone_list_divider;
      View zoneListDivider = ViewBindings.findChildViewById(rootView, id);
      if (zoneListDivider == null) {
        break missingId;
      }

      id = R.id.select_zone_state;
      ConstraintLayout selectZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectZoneLayout == null) {
        break missingId;
      }

      id = R.id.select_zone_title;
      TextView selectZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectZoneTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Only nine of the twenty views
      // that were looked up are passed on.
      return new ObvadorSelectionContentBinding((ConstraintLayout) rootView, loaderContainer,
          negativeButton, noContentView, positiveButton, promotionStateLayout, zoneList,
          zoneListDivider, selectZoneLayout);
    }
    // Reached only after a break. The missing view's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
