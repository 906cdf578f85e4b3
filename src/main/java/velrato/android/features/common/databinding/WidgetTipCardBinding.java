package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Holds the views of the tip card: title, message, image, close button and the spacers around the
 * text.
 */
public final class WidgetTipCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final BrandAwareImageView image;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final Space topSpacer;

  /**
   * Two spacers and two TextViews share a type, so swapping bottomSpacer and topSpacer, or message
   * and title, still compiles but binds the wrong views.
   */
  public WidgetTipCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull TextView message, @NonNull ConstraintLayout textContainer, @NonNull TextView title,
      @NonNull ImageButton closeButton, @NonNull BrandAwareImageView image,
      @NonNull Space bottomSpacer, @NonNull Space topSpacer) {
    this.rootView = rootView;
    this.card = card;
    this.message = message;
    this.textContainer = textContainer;
    this.title = title;
    this.closeButton = closeButton;
    this.image = image;
    this.bottomSpacer = bottomSpacer;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
