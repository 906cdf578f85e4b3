/*
 * View binding for the obvador promotion widget: a ConstraintLayout root with an image for the
 * user picture and a text view for the user name. Both inflate overloads inflate the layout
 * unattached, add it to a parent if asked, and pass the root to bind, which needs both children.
 */
package velrato.android.features.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetObvadorPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userPicture;

  @NonNull
  public final TextView userName;

  private WidgetObvadorPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView userPicture, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userPicture = userPicture;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetObvadorPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetObvadorPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The optional addView afterwards keeps the inflated root as the input to bind. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_obvador_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetObvadorPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // user_picture is checked before user_name, so when both are missing the exception names only
    // user_picture.
    missingId: {
      id = R.id.user_picture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The binding is built only after both children
      // are found, so neither field is ever null.
      return new WidgetObvadorPromotionBinding((ConstraintLayout) rootView, userPicture, userName);
    }
    // getResourceName turns the failed id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
