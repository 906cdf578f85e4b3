/*
 * Binds the view_holder_jalsa_rel_day layout, rooted in a RelativeLayout, to an object holding its
 * icon, title and the two inner RelativeLayouts dayContainer and contentContainer. inflate builds
 * the tree and delegates to bind. bind looks up each child by id in order and throws, naming the
 * first missing id, before any binding is built.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderJalsaRelDayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout dayContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * dayContainer and contentContainer are both RelativeLayouts, so swapping them compiles; bind
   * passes them in the order of this parameter list.
   */
  public ViewHolderJalsaRelDayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull RelativeLayout dayContainer,
      @NonNull TextView title, @NonNull RelativeLayout contentContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.dayContainer = dayContainer;
    this.title = title;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderJalsaRelDayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderJalsaRelDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is handled below so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.view_holder_jalsa_rel_day, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderJalsaRelDayBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the remaining lookups, so only the first missing id, starting
    // with icon, is reported.
    missingId: {
      id = R.id.icon;
      // Needs an AppCompatImageView; a plain ImageView under this id fails the assignment with
      // ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.day_container;
      RelativeLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, separate from the two RelativeLayout children
      // found above, or this cast throws.
      return new ViewHolderJalsaRelDayBinding((RelativeLayout) rootView, icon, dayContainer, title, contentContainer);
    }
    // id still holds the failed lookup's id, which getResourceName renders as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
