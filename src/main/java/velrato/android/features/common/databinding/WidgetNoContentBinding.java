/*
 * Binds the no-content layout, which has a ConstraintLayout root holding an ImageView, a TextView,
 * a BrandAwareRoundedButton and that button's separate TextView label. inflate optionally attaches
 * the tree to a parent and then calls bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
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
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;

public final class WidgetNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final BrandAwareRoundedButton noContentButton;

  @NonNull
  public final TextView noContentButtonText;

  private WidgetNoContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView text, @NonNull BrandAwareRoundedButton noContentButton, @NonNull TextView noContentButtonText) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.noContentButton = noContentButton;
    this.noContentButtonText = noContentButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_no_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The id text is looked up only after image succeeds; a missing image is reported even if
      // this view is also absent.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.no_content_button;
      BrandAwareRoundedButton noContentButton = ViewBindings.findChildViewById(rootView, id);
      if (noContentButton == null) {
        break missingId;
      }

      id = R.id.no_content_button_text;
      TextView noContentButtonText = ViewBindings.findChildViewById(rootView, id);
      if (noContentButtonText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; all four children are stored as found.
      return new WidgetNoContentBinding((ConstraintLayout) rootView, image, text, noContentButton, noContentButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
