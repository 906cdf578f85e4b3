/*
 * A single Function2 class stands for five different composable calls, replaying one of them with
 * arguments captured at construction whenever the Compose runtime invokes it with a Composer. Each
 * constructor stores a fixed $kind from 0 to 4 and places its arguments into three shared Object
 * fields, so a field's name does not tell what it holds; invoke switches on $kind and casts those
 * fields back to the types that constructor stored. The pairing of constructor and switch branch
 * is the rule that keeps the casts valid.
 */
package velrato.android.settings.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.unit.Height;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState;
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyState;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyViewModel;
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailNotVerifiedDialogKt;
import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel;
import velrato.android.visit_history.screen.visits.view.VisitDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Change flags from the original call; every branch forces the lowest bit before passing them
     * through updateChangedFlags, so a captured 4 becomes updateChangedFlags(5).
     */
    public final int $$changed;
    public final long $clubId;
    // Selects which composable is rendered; each constructor sets its own value.
    public final int $kind;
    /**
     * Shared slot: the text for kind 3, onValueSelect for kind 0, the UserProfileViewModel for
     * kind 1, the Function1 callback for kind 2 and the DateFormatter for kind 4.
     */
    public final Object $onValueSelect;
    /**
     * Shared slot: the first Function0 for kind 3, onDismiss for kind 0, the scaffold state for
     * kind 1, the SettingsPrivacyViewModel for kind 2 and the NetworkDetector for kind 4.
     */
    public final Object $title$inlined;
    /**
     * Shared slot: the second Function0 for kind 3, the Height for kind 0, the state object for
     * kinds 1 and 2, and the VisitDetailViewModel for kind 4.
     */
    public final Object $viewModel;

    /**
     * Kind 3: the two functions and the text are read back in this same order for
     * EmailNotVerifiedDialog, after clubId.
     */
    public ScreenContentLambda(long clubId, Function0 function, Function0 otherFunction, String text, int changed) {
        this.$kind = 3;
        this.$clubId = clubId;
        this.$title$inlined = function;
        this.$viewModel = otherFunction;
        this.$onValueSelect = text;
        this.$$changed = changed;
    }

    public ScreenContentLambda(Height height, long clubId, Function1 onValueSelect, Function0 onDismiss, int changed) {
        this.$kind = 0;
        this.$viewModel = height;
        this.$clubId = clubId;
        this.$onValueSelect = onValueSelect;
        this.$title$inlined = onDismiss;
        this.$$changed = changed;
    }

    public ScreenContentLambda(UserProfileState state, UserProfileViewModel viewModel, CollapsingToolbarScaffoldState scaffoldState, long clubId, int changed) {
        this.$kind = 1;
        this.$viewModel = state;
        this.$onValueSelect = viewModel;
        this.$title$inlined = scaffoldState;
        this.$clubId = clubId;
        this.$$changed = changed;
    }

    public ScreenContentLambda(SettingsPrivacyState state, SettingsPrivacyViewModel viewModel, long clubId, Function1 onValueSelect, int changed) {
        this.$kind = 2;
        this.$viewModel = state;
        this.$title$inlined = viewModel;
        this.$clubId = clubId;
        this.$onValueSelect = onValueSelect;
        this.$$changed = changed;
    }

    /**
     * Kind 4 has no case label of its own and is served by the switch's default branch.
     */
    public ScreenContentLambda(VisitDetailViewModel viewModel, DateFormatter dateFormatter, long clubId, NetworkDetector networkDetector, int changed) {
        this.$kind = 4;
        this.$viewModel = viewModel;
        this.$onValueSelect = dateFormatter;
        this.$clubId = clubId;
        this.$title$inlined = networkDetector;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts the shared slots back to the types its constructor stored; a wrong
        // pairing would raise ClassCastException before the composable runs.
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 0 hands back the Height, clubId, the select callback and the dismiss
                // callback in constructor order.
                UserHeightDialogImperialKt.UserHeightDialogImperial((Height) this.$viewModel, this.$clubId, (Function1) this.$onValueSelect, (Function0) this.$title$inlined, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UserProfileScreenKt.clubTab((UserProfileState) this.$viewModel, (UserProfileViewModel) this.$onValueSelect, (CollapsingToolbarScaffoldState) this.$title$inlined, this.$clubId, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // createOptionsView takes the callback after clubId, matching the constructor's
                // parameter order.
                SettingsPrivacyScreenKt.createOptionsView((SettingsPrivacyState) this.$viewModel, (SettingsPrivacyViewModel) this.$title$inlined, this.$clubId, (Function1) this.$onValueSelect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EmailNotVerifiedDialogKt.EmailNotVerifiedDialog(this.$clubId, (Function0) this.$title$inlined, (Function0) this.$viewModel, (String) this.$onValueSelect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VisitDetailScreenKt.VisitDetailScreen((VisitDetailViewModel) this.$viewModel, (DateFormatter) this.$onValueSelect, this.$clubId, (NetworkDetector) this.$title$inlined, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
