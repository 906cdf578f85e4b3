/*
 * Binds a tip card layout: a ConstraintLayout root with eight children, among them text views, a
 * close button, a brand-aware image and two spacers. The inflate overloads create the tree and
 * delegate to bind, which resolves all eight children by id in a fixed order. It throws a
 * NullPointerException naming the first absent one. The binding keeps the views it was given and
 * does no later lookups, so views swapped into the tree afterwards are not reflected.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;

public final class WidgetTipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout actionLayout;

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

  private WidgetTipCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull TextView message, @NonNull ConstraintLayout actionLayout, @NonNull TextView title, @NonNull ImageButton closeButton, @NonNull BrandAwareImageView image, @NonNull Space bottomSpacer, @NonNull Space topSpacer) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
    this.actionLayout = actionLayout;
    this.title = title;
    this.closeButton = closeButton;
    this.image = image;
    this.bottomSpacer = bottomSpacer;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, and the parent, if any, only
    // shapes its layout params. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_tip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTipCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id first, so a break leaves id on the failing view. For example, if
    // close_button is absent but content, message, action_layout and title exist, the message
    // names close_button and image is never searched.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup casts to BrandAwareImageView at this assignment, so a view with this id
      // of another class throws ClassCastException rather than reaching the null check.
      BrandAwareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new WidgetTipCardBinding((ConstraintLayout) rootView, content, message, actionLayout, title, closeButton, image, bottomSpacer, topSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
