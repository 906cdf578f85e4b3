/*
 * Builds a typed holder for the views of the base card layout and attaches that layout to a
 * BaseCardView in the same call. inflate looks up each required child by resource id in a fixed
 * order. It stops at the first view that is absent and turns that id into a resource name for the
 * NullPointerException message. Every field is final and set once by the constructor, so a binding
 * keeps pointing at the views that existed when it was built.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.card.base.BaseCardView;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetBaseCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final BrandAwareImageView overflowMenu;

    @NonNull
    public final ViewStub promotionStub;

    @NonNull
    public final BrandAwareTextView topActionText;

    @NonNull
    public final View topButton;

    /**
     * Public and unchecked: it stores whatever views it is given, and only inflate guarantees that
     * they all come from one inflated tree.
     */
    public WidgetBaseCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView card,
            @NonNull TextView cardTitle,
            @NonNull FrameLayout contentFrame,
            @NonNull BrandAwareImageView overflowMenu,
            @NonNull ViewStub promotionStub,
            @NonNull ConstraintLayout cardLayout,
            @NonNull BrandAwareTextView topActionText,
            @NonNull View topButton) {
        this.rootView = rootView;
        this.card = card;
        this.cardTitle = cardTitle;
        this.contentFrame = contentFrame;
        this.overflowMenu = overflowMenu;
        this.promotionStub = promotionStub;
        this.cardLayout = cardLayout;
        this.topActionText = topActionText;
        this.topButton = topButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetBaseCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable BaseCardView parent) {
        // Passing parent with attachToParent false lets the inflater build layout params that fit
        // the parent's type without adding the view; the addView call that follows then attaches
        // it exactly once.
        View root = inflater.inflate(R.layout.widget_base_card, parent, false);
        parent.addView(root);

        // Holds the id of the lookup in progress, so that when a check breaks out of the labelled
        // block it still names the view that was missing.
        int id;
        missingId: {
            id = R.id.card;
            // findChildViewById searches below root, so the root itself never matches here; a null
            // result ends the block and skips every later lookup.
            CardView card = ViewBindings.findChildViewById(root, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(root, id);
            if (cardTitle == null) {
                break missingId;
            }

            // The contentFrame id comes from another library's resource class; it resolves to whatever
            // integer that class holds for this name.
            id = com.brightcove.player.appcompat.R.id.content;
            FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.overflow_menu;
            BrandAwareImageView overflowMenu = ViewBindings.findChildViewById(root, id);
            if (overflowMenu == null) {
                break missingId;
            }

            id = R.id.promotion_stub;
            ViewStub promotionStub = ViewBindings.findChildViewById(root, id);
            if (promotionStub == null) {
                break missingId;
            }

            // cardLayout is the inflated root itself, so it and rootView are the same object.
            ConstraintLayout cardLayout = (ConstraintLayout) root;

            id = R.id.top_action_text;
            BrandAwareTextView topActionText = ViewBindings.findChildViewById(root, id);
            if (topActionText == null) {
                break missingId;
            }

            id = R.id.top_button;
            View topButton = ViewBindings.findChildViewById(root, id);
            if (topButton == null) {
                break missingId;
            }

            // Constructor argument order differs from field order; cardLayout goes in seventh place,
            // after promotionStub.
            return new WidgetBaseCardBinding((ConstraintLayout) root, card, cardTitle, contentFrame,
                    overflowMenu, promotionStub, cardLayout, topActionText, topButton);
        }
        // For example, if card_title is absent, the block breaks with id still equal to
        // R.id.card_title, and getResourceName gives its package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
