/*
 * Runs one of four community-tab actions on the community view model, picked by the variant
 * number. Variant 0 opens the group overview, 1 opens the profile screen for the user id held in
 * userDetails, and 2 shows the add-photo options sheet. Any other value calls the navigator's
 * openWithDefaults. Every branch returns Unit, and the profile branch is the only one that can end
 * without doing anything.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community;

import android.app.Activity;
import android.content.Intent;

import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.presentation.navigation.ActivityTransition;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState;
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel;
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommunityTabActions implements Function0 {
    public final int variant;
    public final CommunityViewModel communityViewModel;

    public CommunityTabActions(CommunityViewModel communityViewModel, int variant) {
        this.variant = variant;
        this.communityViewModel = communityViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.communityViewModel.navigator.openGroupOverview();
                return Unit.INSTANCE;
            case 1:
                CommunityViewModel communityViewModel = this.communityViewModel;
                communityViewModel.clubFeatures.getClass();
                // The profile is opened only when isNonFitness is false; otherwise this branch
                // does nothing.
                if (!ClubFeatures.isNonFitness()) {
                    int userId = communityViewModel.userDetails.getUserId();
                    Navigator navigator = communityViewModel.navigator;
                    navigator.getClass();
                    UserProfileActivity.Companion companion = UserProfileActivity.Companion;
                    Activity activity = navigator.getActivity();
                    companion.getClass();
                    Intent intent = new Intent(activity, UserProfileActivity.class);
                    // The id from userDetails goes into the extra_user_id extra of an explicit
                    // intent for UserProfileActivity.
                    intent.putExtra("extra_user_id", userId);
                    // Starts the activity for a result under request code 41 with a
                    // push-in-from-right transition, so whatever handles the result has to check
                    // for code 41.
                    navigator.startActivityForResultWithTransition(intent, 41, ActivityTransition.PUSH_IN_FROM_RIGHT);
                }
                return Unit.INSTANCE;
            case 2:
                this.communityViewModel.showBottomSheet(CommunityState.BottomSheetType.ADD_PHOTO_OPTIONS);
                return Unit.INSTANCE;
            default:
                Navigator.openWithDefaults(this.communityViewModel.navigator, null, true, 1);
                return Unit.INSTANCE;
        }
    }
}
