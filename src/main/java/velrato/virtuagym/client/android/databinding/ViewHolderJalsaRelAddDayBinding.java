/*
 * Wraps the add-day item layout, a FrameLayout root with one required image view. The constructor
 * is private, so a binding comes only from bind, reached directly or through either inflate
 * overload. bind checks the image view first, so a binding never holds a null field.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_jalsa_rel_add_day (screens1).
 */
public final class ViewHolderJalsaRelAddDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in every instance, since bind throws before construction when color_background is
   * missing.
   */
  @NonNull
  public final ImageView colorBackground;

  /**
   * Private, which makes bind the only way to obtain an instance and so guarantees the presence
   * check always runs.
   */
  private ViewHolderJalsaRelAddDayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView colorBackground) {
    this.rootView = rootView;
    this.colorBackground = colorBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderJalsaRelAddDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the FrameLayout root carries no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderJalsaRelAddDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the value passed to bind is the FrameLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.view_holder_jalsa_rel_add_day, parent, false);
    // Only valid with a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderJalsaRelAddDayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the single failed lookup a jump target that skips construction.
    missingId: {
      id = R.id.color_background;
      ImageView colorBackground = ViewBindings.findChildViewById(rootView, id);
      if (colorBackground == null) {
        break missingId;
      }

      // bind requires the root to be a FrameLayout; another root class fails at this cast.
      return new ViewHolderJalsaRelAddDayBinding((FrameLayout) rootView, colorBackground);
    }
    // id holds color_background at this point, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
