/*
 * Inflates the club sharing button layout into a ClubSharingButton and binds its ConstraintLayout
 * root plus four children: inner and outer circle images, a MaterialCardView share button and the
 * share icon. Lookups stop at the first absent child and throw with the resource name of its id.
 */
package velrato.android.features.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Binding for the club sharing button. Here rootView and container are the same
 * ConstraintLayout.
 */
public final class WidgetClubSharingButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since both come from the inflated root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView innerCircle;

    @NonNull
    public final ImageView outerCircle;

    @NonNull
    public final MaterialCardView shareButton;

    @NonNull
    public final ImageView shareIcon;

    public WidgetClubSharingButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView innerCircle,
            @NonNull ImageView outerCircle, @NonNull MaterialCardView shareButton,
            @NonNull ImageView shareIcon) {
        this.rootView = rootView;
        this.container = container;
        this.innerCircle = innerCircle;
        this.outerCircle = outerCircle;
        this.shareButton = shareButton;
        this.shareIcon = shareIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetClubSharingButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ClubSharingButton parent) {
        View rootView = inflater.inflate(R.layout.widget_club_sharing_button, parent, false);
        // The root is added to parent unconditionally and before the lookups, so parent must be
        // non-null, and it keeps the view even if binding then fails.
        parent.addView(rootView);
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before a missing child could be reported.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;
        // Each step stores the id first, so a break leaves id on the missing child. With
        // inner_circle and outer_circle present but share_button absent, the message names
        // share_button.
        missingId: {
            id = R.id.inner_circle;
            ImageView innerCircle = ViewBindings.findChildViewById(rootView, id);
            if (innerCircle == null) {
                break missingId;
            }

            id = R.id.outer_circle;
            ImageView outerCircle = ViewBindings.findChildViewById(rootView, id);
            if (outerCircle == null) {
                break missingId;
            }

            id = R.id.share_button;
            MaterialCardView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            return new WidgetClubSharingButtonBinding((ConstraintLayout) rootView, container,
                    innerCircle, outerCircle, shareButton, shareIcon);
        }
        // Reached only through a break, with id holding the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
