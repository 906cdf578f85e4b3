/*
 * Inflates the obvador explain content layout into an ObvadorExplainBottomSheetContent and checks
 * that six child views exist before building the binding. The root is attached to the parent
 * first, then each child is looked up in turn. The first missing child ends the checks with a
 * NullPointerException naming its id. Title, subtitle and phone frame must exist but are not kept
 * in the binding.
 */
package velrato.android.features.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton;
import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetContent;
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for the obvador explanation content, holding only the action button, the club share
 * button and the heart rate box.
 */
public final class ObvadorExplainContentBinding implements ViewBinding {
    /**
     * Public, so callers can reach the root directly as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BrandAwareRaisedButton actionButton;

    @NonNull
    public final ClubSharingButton clubShareButton;

    @NonNull
    public final HeartRateBoxView heartRateBox;

    public ObvadorExplainContentBinding(@NonNull ConstraintLayout rootView,
                       @NonNull BrandAwareRaisedButton actionButton,
                       @NonNull ClubSharingButton clubShareButton,
                       @NonNull HeartRateBoxView heartRateBox) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.clubShareButton = clubShareButton;
        this.heartRateBox = heartRateBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ObvadorExplainContentBinding inflate(@NonNull LayoutInflater inflater,
               @Nullable ObvadorExplainBottomSheetContent parent) {
        View rootView = inflater.inflate(R.layout.obvador_explain_content, parent, false);
        // addView runs before any lookup, so when a child is missing the parent already holds the
        // inflated view at the moment of the throw. parent must be non-null.
        parent.addView(rootView);
        int id;
        // id is set before each search, so a break leaves it on the failing view. The order is
        // action_button, bottom_sheet_subtitle, bottom_sheet_title, club_share_button,
        // heart_rate_box, phone_frame. If only phone_frame is absent, the first five are found and
        // then dropped, and the message names phone_frame.
        missingId: {
            id = R.id.action_button;
            BrandAwareRaisedButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_subtitle;
            // Found only to prove the subtitle exists. The local is not passed on, so the binding
            // has no field for it.
            TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetSubtitle == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_title;
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.club_share_button;
            ClubSharingButton clubShareButton = ViewBindings.findChildViewById(rootView, id);
            if (clubShareButton == null) {
                break missingId;
            }

            id = R.id.heart_rate_box;
            HeartRateBoxView heartRateBox = ViewBindings.findChildViewById(rootView, id);
            if (heartRateBox == null) {
                break missingId;
            }

            id = R.id.phone_frame;
            ImageView phoneFrame = ViewBindings.findChildViewById(rootView, id);
            if (phoneFrame == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new ObvadorExplainContentBinding((ConstraintLayout) rootView, actionButton,
                    clubShareButton, heartRateBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
