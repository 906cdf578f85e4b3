/*
 * Wraps the inflated view_holder_activity_list_item layout, a CardView row, and hands out typed
 * references to its children. The two-argument inflate does the work. It inflates without
 * attaching and looks up fourteen child ids in a fixed order inside a labeled block. If every
 * lookup succeeds it builds the binding; if any returns null it leaves the block and throws with
 * that id's resource name. The other two inflate overloads delegate to it, and only the
 * three-argument one adds the root to a parent, and only when asked.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.huxsport.R;

/** A view binding class for view {@code view_holder_activity_list_item}. */
public final class ViewHolderActivityListItemBinding implements ViewBinding {
  /**
   * Same object as cardView: the constructor call at the end of inflate passes the cast layout
   * root for both, and getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BrandAwareCheckBox checkbox;

  @NonNull
  public final BrandAwareTextView equipment;

  @NonNull
  public final View guide;

  @NonNull
  public final BrandAwareImageView note;

  @NonNull
  public final ImageView pro;

  @NonNull
  public final RelativeLayout rightActionHolder;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RoundedCornersImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Public, so a caller can assemble a binding from views it already holds. Nothing here checks
   * that the views belong to one row or that they are non-null.
   */
  public ViewHolderActivityListItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull BrandAwareCheckBox checkbox,
      @NonNull BrandAwareTextView equipment, @NonNull View guide, @NonNull BrandAwareImageView note,
      @NonNull ImageView pro, @NonNull RelativeLayout rightActionHolder,
      @NonNull TextView subtitle, @NonNull RoundedCornersImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkbox = checkbox;
    this.equipment = equipment;
    this.guide = guide;
    this.note = note;
    this.pro = pro;
    this.rightActionHolder = rightActionHolder;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds its root to parent.
   */
  @NonNull
  public static ViewHolderActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ViewHolderActivityListItemBinding binding = inflate(inflater, parent);
    // parent is declared @Nullable, but when attachToParent is true it must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ViewHolderActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout root itself
    // and the parent only supplies layout params. Attaching waits for the three-argument overload,
    // so a failed lookup leaves nothing attached.
    View rootView = inflater.inflate(R.layout.view_holder_activity_list_item, parent, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // activity_container, container, inner_container, thumbnail_frame and title_note_holder are
      // looked up only to prove they exist. If the layout lacks any of them, inflation fails here,
      // although the binding exposes none of them.
      id = R.id.activity_container;
      RelativeLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      // A cast, not a lookup. If the layout root is not a CardView this throws ClassCastException
      // instead of the missing-view error below.
      CardView cardView = (CardView) rootView;

      // This id comes from AppCompat's R class rather than the app's, so the layout's checkbox
      // must carry that exact id value.
      id = androidx.appcompat.R.id.checkbox;
      BrandAwareCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.equipment;
      BrandAwareTextView equipment = ViewBindings.findChildViewById(rootView, id);
      if (equipment == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.inner_container;
      RelativeLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.note;
      BrandAwareImageView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.right_action_holder;
      RelativeLayout rightActionHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightActionHolder == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundedCornersImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_frame;
      FrameLayout thumbnailFrame = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFrame == null) {
        break missingId;
      }

      // As with checkbox, the title id is read from the androidx.media R class, so the layout's
      // title view must use that id value.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_note_holder;
      LinearLayout titleNoteHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleNoteHolder == null) {
        break missingId;
      }

      // cardView is passed twice, filling both rootView and cardView.
      return new ViewHolderActivityListItemBinding(cardView, cardView, checkbox,
          equipment, guide, note, pro, rightActionHolder, subtitle, thumbnail, title);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns package:type/entry, so a missing subtitle gives a message ending in :id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
