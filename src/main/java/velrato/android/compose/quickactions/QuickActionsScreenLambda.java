/*
 * Acts as one shared restart lambda for seven composables from different screens, selected by
 * variant. Each branch casts the two untyped arguments to what its target expects, then forwards
 * them with the captured color and a force-flagged change mask. Callers must pair each variant
 * with argument types that match its branch, or invoke throws ClassCastException at restart.
 */
package velrato.android.compose.quickactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.view.BodyMetricCompositionScreenKt;
import velrato.android.settings.screens.PrivacyPolicyScreenKt;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostScreenKt;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostViewModel;
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel;
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityScreenKt;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRowKt;
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailVerificationDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuickActionsScreenLambda implements Function2 {
    /**
     * Selects the target. Values 0 to 5 map to fixed branches, and every other value, including
     * negatives, falls through to the email verification dialog.
     */
    public final int variant;
    /**
     * The meaning of both arguments depends on variant. For example, variant 2 expects two
     * Strings, and variant 5 expects a SocialUpdate followed by an ImageLoader.
     */
    public final Object firstArgument;
    public final Object secondArgument;
    public final long color;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 0 takes the modifier first and the action item second.
                QuickActionsKt.actionItem((Modifier) this.firstArgument, (QuickActionItem) this.secondArgument, this.color, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 1 places the color between the state and the list, unlike the other
                // branches, where it follows both arguments.
                BodyMetricCompositionScreenKt.BodyMetricTabs((MutableState) this.firstArgument, this.color, (List) this.secondArgument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 2 casts both arguments to String and passes them in stored order.
                PrivacyPolicyScreenKt.PrivacyPolicyScreen((String) this.firstArgument, (String) this.secondArgument, this.color, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 3 takes the view model first and the ImageLoader second.
                ComposePostScreenKt.composePostHeader((ComposePostViewModel) this.firstArgument, (ImageLoader) this.secondArgument, this.color, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 4 reverses that order: ImageLoader first, view model second.
                HomeCommunityScreenKt.CommunityScreenContent((ImageLoader) this.firstArgument, (CommunityViewModel) this.secondArgument, this.color, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 5 takes the SocialUpdate first and the ImageLoader second.
                PostRowKt.detailImageRow((SocialUpdate) this.firstArgument, (ImageLoader) this.secondArgument, this.color, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reached for any variant outside 0 to 5. It expects a callback first and a String
                // second.
                EmailVerificationDialogKt.EmailVerificationDialog((Function0) this.firstArgument, (String) this.secondArgument, this.color, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Typed shortcut for variant 1. It fixes variant at 1 and stores the state and list in the
     * slots that branch reads.
     */
    public QuickActionsScreenLambda(MutableState mutableState, long color, List list, int changed) {
        this.variant = 1;
        this.firstArgument = mutableState;
        this.color = color;
        this.secondArgument = list;
        this.changed = changed;
    }

    /**
     * General form. The caller supplies variant, and nothing here checks that the two arguments
     * suit that branch.
     */
    public QuickActionsScreenLambda(Object firstArgument, Object secondArgument, long color, int changed, int variant) {
        this.variant = variant;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.color = color;
        this.changed = changed;
    }
}
