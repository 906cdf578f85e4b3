package velrato.android.features.common.databinding;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Binds the filter button layout for a BrandAwareFilterButton parent.
 */
public final class WidgetFilterButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final TextView title;

    public WidgetFilterButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout filterLayout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates into the parent and binds the title; throws when the title id is absent.
     */
    @NonNull
    public static WidgetFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable BrandAwareFilterButton parent) {
        View root = inflater.inflate(R.layout.widget_filter_button, parent, false);
        // Parent is dereferenced despite the nullable annotation, so null fails here.
        parent.addView(root);

        // filterLayout is the inflated root itself; this cast runs before any lookup, so a wrong
        // root type fails first.
        ConstraintLayout filterLayout = (ConstraintLayout) root;

        int id;
        missingId: {
            // The title id is taken from another library's resource class.
            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            return new WidgetFilterButtonBinding((ConstraintLayout) root, filterLayout, title);
        }
        // Reached only when the title lookup broke out of the block.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static WidgetFilterButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetFilterButtonBinding((ConstraintLayout) rootView, filterLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
