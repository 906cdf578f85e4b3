/*
 * Inflates the content base layout into a ContentBaseWidget, attaches it, and collects six
 * required children into final fields. Lookups follow a fixed order: content frame, title, images
 * menu, promotion stub, top action text, top button. The first child that is missing ends the
 * lookups, and its id's resource name becomes the NullPointerException message. The root is cast
 * to ConstraintLayout when the binding is built.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Holds the views of the contentFrame base layout for a ContentBaseWidget parent.
 */
public final class WidgetContentBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final LinearLayout imagesMenu;

    @NonNull
    public final ViewStub promotionStub;

    @NonNull
    public final BrandAwareTextView topActionText;

    @NonNull
    public final View topButton;

    /**
     * Public and unchecked: it stores whatever views it is given, and only inflate ensures that
     * they all come from one tree.
     */
    public WidgetContentBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrame,
            @NonNull TextView contentTitle,
            @NonNull LinearLayout imagesMenu,
            @NonNull ViewStub promotionStub,
            @NonNull BrandAwareTextView topActionText,
            @NonNull View topButton) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.contentTitle = contentTitle;
        this.imagesMenu = imagesMenu;
        this.promotionStub = promotionStub;
        this.topActionText = topActionText;
        this.topButton = topButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetContentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ContentBaseWidget parent) {
        // Passing the parent with attachToParent false lets the inflater size the root for this
        // parent's layout type without adding it yet.
        View root = inflater.inflate(R.layout.widget_content_base, parent, false);
        // The parent is dereferenced here, so a null parent fails at this point despite the
        // parameter's annotation.
        parent.addView(root);

        // Updated before each lookup, so a break leaves id equal to the view that could not be
        // found.
        int id;
        missingId: {
            // The contentFrame id is taken from another library's resource class.
            id = com.brightcove.player.appcompat.R.id.content;
            FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = ViewBindings.findChildViewById(root, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.images_menu;
            LinearLayout imagesMenu = ViewBindings.findChildViewById(root, id);
            if (imagesMenu == null) {
                break missingId;
            }

            id = R.id.promotion_stub;
            ViewStub promotionStub = ViewBindings.findChildViewById(root, id);
            if (promotionStub == null) {
                break missingId;
            }

            id = R.id.top_action_text;
            BrandAwareTextView topActionText = ViewBindings.findChildViewById(root, id);
            if (topActionText == null) {
                break missingId;
            }

            id = R.id.top_button;
            // top_button is looked up as a plain View, so a view of any type under this id is
            // accepted.
            View topButton = ViewBindings.findChildViewById(root, id);
            if (topButton == null) {
                break missingId;
            }

            return new WidgetContentBaseBinding((ConstraintLayout) root, contentFrame,
                    contentTitle, imagesMenu, promotionStub, topActionText, topButton);
        }
        // For example, if images_menu is absent, id still holds R.id.images_menu, and its
        // package:type/name form is added after the fixed message prefix.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
