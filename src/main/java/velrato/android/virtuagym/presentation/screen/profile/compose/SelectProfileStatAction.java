/*
 * Forwards a click on a profile stat to the view model, picking which onStatClicked overload
 * receives the captured stat.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStat;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectProfileStatAction implements Function0 {
    // Selects which stat type is passed on click
    public final int classId;
    public final UserProfileViewModel $viewModel;
    public final ProfileStat $stat;

    public SelectProfileStatAction(UserProfileViewModel userProfileViewModel, ProfileStat profileStat, int classId) {
        this.classId = classId;
        this.$viewModel = userProfileViewModel;
        this.$stat = profileStat;
    }

    @Override
    public final Object invoke() {
        // 0 casts to Calories, 1 to Distance, and every other value, negatives included, to
        // Duration. The stat must be of the matching subtype, or the cast throws
        // ClassCastException before the view model is reached.
        switch (this.classId) {
            case 0:
                this.$viewModel.onStatClicked((ProfileStat.Calories) this.$stat);
                break;
            case 1:
                this.$viewModel.onStatClicked((ProfileStat.Distance) this.$stat);
                break;
            default:
                this.$viewModel.onStatClicked((ProfileStat.Duration) this.$stat);
                break;
        }
        return Unit.INSTANCE;
    }
}
