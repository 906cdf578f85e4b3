/*
 * Binds a list item whose ConstraintLayout root holds a single brand-aware text view. Inflation
 * goes through bind, which looks up that text by id and throws a NullPointerException naming it
 * when absent. The public constructor and rootView field also let callers assemble the binding
 * from views they already have.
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

public final class ViewHolderConnectionsSupportedDevicesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareTextView name;

  public ViewHolderConnectionsSupportedDevicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderConnectionsSupportedDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderConnectionsSupportedDevicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout params. The item is attached by addView when requested,
    // which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_holder_connections_supported_devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderConnectionsSupportedDevicesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.name;
      BrandAwareTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewHolderConnectionsSupportedDevicesItemBinding((ConstraintLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
