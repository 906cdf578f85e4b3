/*
 * Opens the achievement detail bottom sheet on the profile screen when an achievement card is
 * tapped. invoke first launches a coroutine if the achievement is still flagged as new. It then
 * replaces the view model state with a copy that carries the tapped achievement and the
 * ACHIEVEMENT_DETAIL sheet type.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import velrato.android.features.achievements.domain.model.achievement.Achievement;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ShowAchievementDetailAction implements Function0 {
    public final Achievement $achievement;
    public final CoroutineScope $coroutineScope;
    public final UserProfileViewModel $viewModel;

    public ShowAchievementDetailAction(Achievement achievement, CoroutineScope coroutineScope, UserProfileViewModel userProfileViewModel) {
        this.$achievement = achievement;
        this.$coroutineScope = coroutineScope;
        this.$viewModel = userProfileViewModel;
    }

    @Override
    public final Object invoke() {
        Achievement achievement = this.$achievement;
        UserProfileViewModel viewModel = this.$viewModel;
        if (achievement.isNew()) {
            // launch returns at once, so the state update below does not wait for this coroutine.
            // An achievement that is not new skips it and only opens the sheet.
            BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileScreenAchievementCardClosure1x1x1(viewModel));
        }
        // The copy is built from state.getValue() as it stands at the moment of the click.
        viewModel.setState(UserProfileState.copy$default(viewModel.state.getValue(), 0, false, false, false, null, null, null, null, null, null, achievement, null, null, 0, 0, null, UserProfileViewModel.BottomSheetType.ACHIEVEMENT_DETAIL, true, null, false, 0, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, -197633, 63));
        return Unit.INSTANCE;
    }
}
