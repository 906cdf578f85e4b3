/*
 * Inflates the filter button layout into a BrandAwareFilterButton, attaches it, and binds its
 * title text. The ConstraintLayout root fills both the rootView and filterLayout fields. The title
 * is the only lookup, and its absence produces a NullPointerException with the id's resource name.
 */
package velrato.android.features.common.databinding;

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

public final class WidgetFilterButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Public and unchecked; inflate passes the same object for rootView and filterLayout.
     */
    public WidgetFilterButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout filterLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates into the parent and binds the titleText; throws when the titleText id is absent.
     */
    @NonNull
    public static WidgetFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable BrandAwareFilterButton parent) {
        // attachToParent false lets the inflater take layout params from the parent; the addView
        // call that follows does the single attach.
        View root = inflater.inflate(R.layout.widget_filter_button, parent, false);
        parent.addView(root);

        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
        // with ClassCastException.
        ConstraintLayout filterLayout = (ConstraintLayout) root;

        int id;
        missingId: {
            // The titleText id is taken from another library's resource class.
            id = androidx.media.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            return new WidgetFilterButtonBinding((ConstraintLayout) root, filterLayout, titleText);
        }
        // Reached only when the titleText lookup broke out of the block.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
