/*
 * Binds the views of the percentage circle layout, whose root is the PercentageCircle widget
 * itself. inflate adds the layout's contents to a given parent and then binds against that parent,
 * so the parent has to be the PercentageCircle instance. bind checks seven child ids in order and
 * throws on the first one that is absent. The found views go into public final fields, while the
 * root stays private and is reached through getRoot, typed as PercentageCircle.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle;

public final class PercentageCircleBinding implements ViewBinding {
  @NonNull
  private final PercentageCircle rootView;

  @NonNull
  public final View percentageCircleBackground;

  @NonNull
  public final ImageView bgDrawable;

  @NonNull
  public final LinearLayout circle;

  @NonNull
  public final View fluid;

  @NonNull
  public final ImageView cup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView caption;

  /**
   * Private, so bind is the only caller and every field it receives has already been checked as
   * non-null.
   */
  private PercentageCircleBinding(@NonNull PercentageCircle rootView, @NonNull View percentageCircleBackground, @NonNull ImageView bgDrawable, @NonNull LinearLayout circle, @NonNull View fluid, @NonNull ImageView cup, @NonNull TextView title, @NonNull TextView caption) {
    this.rootView = rootView;
    this.percentageCircleBackground = percentageCircleBackground;
    this.bgDrawable = bgDrawable;
    this.circle = circle;
    this.fluid = fluid;
    this.cup = cup;
    this.title = title;
    this.caption = caption;
  }

  @Override
  @NonNull
  public PercentageCircle getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentageCircleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once for a null parent, because the layout is attached to parent and parent then
    // serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the returned view is not
    // needed and the children are found through parent.
    inflater.inflate(R.layout.percentage_circle, parent);
    // bind casts parent to PercentageCircle, so passing any other ViewGroup fails with
    // ClassCastException once the seven lookups succeed.
    return bind(parent);
  }

  @NonNull
  public static PercentageCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so on a break id names the view that was not found.
    missingId: {
      id = R.id.percentage_circle_background;
      View percentageCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (percentageCircleBackground == null) {
        break missingId;
      }

      id = R.id.bg_drawable;
      ImageView bgDrawable = ViewBindings.findChildViewById(rootView, id);
      if (bgDrawable == null) {
        break missingId;
      }

      id = R.id.circle;
      LinearLayout circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.fluid;
      View fluid = ViewBindings.findChildViewById(rootView, id);
      if (fluid == null) {
        break missingId;
      }

      id = R.id.cup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires rootView to be a
      // PercentageCircle.
      return new PercentageCircleBinding((PercentageCircle) rootView, percentageCircleBackground, bgDrawable, circle, fluid, cup, title, caption);
    }
    // If only cup is absent, id still holds the cup id here and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
