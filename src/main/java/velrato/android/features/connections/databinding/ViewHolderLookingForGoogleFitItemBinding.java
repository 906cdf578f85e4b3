/*
 * Binds a list item whose ConstraintLayout root wraps one brand-aware message text. bind looks up
 * that text by id and throws a NullPointerException naming the id when it is absent. The public
 * constructor and rootView field let callers build the binding directly from views they already
 * hold.
 */
package velrato.android.features.connections.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

public final class ViewHolderLookingForGoogleFitItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareTextView message;

  public ViewHolderLookingForGoogleFitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLookingForGoogleFitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLookingForGoogleFitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only sets layout params. Attaching is done by addView on request, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_looking_for_google_fit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLookingForGoogleFitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.message;
      BrandAwareTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewHolderLookingForGoogleFitItemBinding((ConstraintLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
