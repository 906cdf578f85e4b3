/*
 * Replays one of two composables with captured arguments. Id 0 calls EditPrivacySettingsCard, and
 * any other id calls EditImageCard. Both get the same view model and profile id, the Composer
 * passed to invoke, and the stored change flags with bit 1 set.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditProfileScreenRecompose implements Function2 {
    public final int $$changed;
    /**
     * Chooses the composable: only 0 selects the privacy card, and every other value selects the
     * image card.
     */
    public final int $id;
    public final long $profileId;
    public final EditProfileViewModel $viewModel;

    public EditProfileScreenRecompose(EditProfileViewModel editProfileViewModel, long profileId, int changed, int id) {
        this.$id = id;
        this.$viewModel = editProfileViewModel;
        this.$profileId = profileId;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EditProfileScreenKt.EditPrivacySettingsCard(this.$viewModel, this.$profileId, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in case 0, the Integer argument is unboxed but unused, and the flags come
                // from $$changed.
                EditProfileScreenKt.EditImageCard(this.$viewModel, this.$profileId, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
