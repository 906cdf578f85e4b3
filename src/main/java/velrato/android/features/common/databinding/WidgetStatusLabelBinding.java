/*
 * Binds a status label layout: a ConstraintLayout root with an inner ConstraintLayout container,
 * an icon and a message text. Inflation goes through bind, which finds each child by id and throws
 * a NullPointerException naming the first one missing. The constructor and rootView field are
 * public, so callers may also build one from views they already hold.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetStatusLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView labelMessage;

  /**
   * The root view comes third here, after labelIcon and labelMessage, so callers must pass arguments in this
   * order and not in field order.
   */
  public WidgetStatusLabelBinding(@NonNull ImageView labelIcon, @NonNull TextView labelMessage,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.labelIcon = labelIcon;
    this.labelMessage = labelMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Declared as View; the public rootView field gives the same object with its ConstraintLayout
    // type.
    return rootView;
  }

  @NonNull
  public static WidgetStatusLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards, so
    // bind receives the inflated root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_status_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run icon, message, container. With several missing, only the first in that order is
    // reported, since id is set before each one.
    missingId: {
      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so any reorder of those parameters has
      // to be mirrored here. A root that is not a ConstraintLayout fails at the cast.
      return new WidgetStatusLabelBinding(labelIcon, labelMessage, (ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
