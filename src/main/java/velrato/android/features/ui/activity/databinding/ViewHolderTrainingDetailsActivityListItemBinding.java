/*
 * Wraps the view_holder_training_details_activity_list_item layout, a ConstraintLayout row,
 * exposing twenty-one child views plus the root. inflate always inflates without attaching, adds
 * the root to a parent only on request, and then passes it to bind. bind does the work: it looks
 * up each child id in a fixed order and returns a binding holding all of them. If any lookup
 * returns null, it stops there and throws with that id's resource name. Because bind accepts any
 * view, it also works on a root inflated by other means, provided the root holds every id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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
  /**
   * The layout root, cast from the view handed to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Space space;

  /**
   * Required like every other child, so bind fails on a layout without cardio_data_view. The same
   * holds for tordeZaView and torde_za_view.
   */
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

  @NonNull
  public final ImageView doneCheckmark;

  @NonNull
  public final ImageView sparkles;

  /**
   * All twenty-two views are stored as given, with no lookups or checks. Nullity rests only on the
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
      @NonNull TextView subtitleText, @NonNull ImageView arrowIcon, @NonNull TextView detailText,
      @NonNull ImageView doneCheckmark, @NonNull ImageView sparkles) {
    // Assignments follow the parameter order, which matches the lookup order in bind. A new child
    // needs a field, a parameter, an assignment and a lookup.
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
    this.doneCheckmark = doneCheckmark;
    this.sparkles = sparkles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTrainingDetailsActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTrainingDetailsActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, the view bind expects; with
    // true it would return the parent. Attaching, when requested, is done by hand on the next
    // line.
    View root = inflater.inflate(R.layout.view_holder_training_details_activity_list_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs. If a child is missing, the exception propagates and
    // the view stays attached to parent.
    return bind(root);
  }

  /**
   * findChildViewById searches below the given view, so the twenty-one ids must sit in the root's
   * subtree. The root itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ViewHolderTrainingDetailsActivityListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code, with id still set
    // to the id that failed.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.cardio_data_view;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but a different class throws ClassCastException rather than the missing-view error.
      CardioDataCollectionView cardioDataView = ViewBindings.findChildViewById(rootView, id);
      if (cardioDataView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      BrandAwareCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.image;
      BrandAwareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.torde_za_view;
      TordeZaCollectionView tordeZaView = ViewBindings.findChildViewById(rootView, id);
      if (tordeZaView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.done_checkmark;
      ImageView doneCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (doneCheckmark == null) {
        break missingId;
      }

      id = R.id.sparkles;
      ImageView sparkles = ViewBindings.findChildViewById(rootView, id);
      if (sparkles == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException, never as the missing-view message.
      return new ViewHolderTrainingDetailsActivityListItemBinding((ConstraintLayout) rootView, frameLayout, space, cardioDataView, checkbox, container, frameContainer, startIcon, endIcon, separator, statusIcon, separatorBottom, image, titleText, actionIcon, menuIcon, tordeZaView, subtitleText, arrowIcon, detailText, doneCheckmark, sparkles);
    }
    // Example: if only sparkles is absent, the first twenty lookups pass and the message ends with
    // :id/sparkles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
