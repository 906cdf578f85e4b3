/*
 * Binds one list row of the body composition screen, a ConstraintLayout holding a description, a
 * value and a chevron image. inflate builds it from R.layout.fragment_body_composition_list_item
 * and calls bind, which returns an instance only when all three views exist.
 */
package velrato.androd.features.progress.databinding;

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

/**
 * The three view fields are public and final; this class sets no text or images on them.
 */
public final class FragmentBodyCompositionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView chevron;

  private FragmentBodyCompositionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull TextView value, @NonNull ImageView chevron) {
    this.rootView = rootView;
    this.description = description;
    this.value = value;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyCompositionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyCompositionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; addView below does it when asked and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.fragment_body_composition_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyCompositionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Stops at the first missing view, with id holding its id. Example: if value is missing,
    // description is found, the break comes on the second lookup, chevron is never looked up, and
    // the message names value.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentBodyCompositionListItemBinding((ConstraintLayout) rootView, description, value, chevron);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
