/*
 * Wraps the view_holder_workout_item_layout layout, whose root is a ConstraintLayout. inflate
 * inflates without attaching, adds the root to a parent only on request, and calls bind. bind
 * looks up six children in order (a container, three texts and two icons) and throws naming the
 * first one missing. The binding holds a single field, the root, which getRoot returns.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderWorkoutItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewHolderWorkoutItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWorkoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWorkoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.view_holder_workout_item_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWorkoutItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All six ids must be present for bind to succeed, and they are checked in the order below.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new ViewHolderWorkoutItemLayoutBinding((ConstraintLayout) rootView, container, firstText, secondText, thirdText, firstIcon, secondIcon);
    }
    // Example: with first_icon and second_icon both absent, the four earlier lookups pass and the
    // message ends with :id/first_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
