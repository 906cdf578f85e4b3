/*
 * Holds the arguments of one of five composable calls and replays that call when Compose invokes
 * it with a Composer, in the way a restart lambda does. Each constructor fixes kind and fills the
 * shared untyped slots in its own order. invoke switches on kind, casts each slot back to the type
 * that constructor stored, and calls the matching bottom-sheet or card composable. It passes the
 * saved long and a changed mask derived from changedBits. The slot-to-parameter mapping in a
 * constructor and in its invoke case must stay in step, or a cast fails at invoke time.
 */
package velrato.android.compose.bottomsheet;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.features.achievements.domain.model.achievement.Achievement;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel;
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.ScheduleNotificationScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MultiScreenSheetLambda implements Function2 {
    // Selects which composable this lambda re-invokes.
    public final int kind;
    /**
     * Despite its name, this holds a SheetState for kinds 0, 1, 2 and 4 but a DateFormatter for
     * kind 3, and case 3 casts it back to DateFormatter.
     */
    public final Object sheetState;
    /**
     * The four Object slots carry different types per kind, and slot order does not follow
     * parameter order, so check each constructor to see which argument lands where.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed unchanged as the long argument of whichever composable kind selects.
     */
    public final long packedValue;
    public final Object third;
    public final Object fourth;
    /**
     * Changed mask captured at construction; invoke never uses the int it receives, only this
     * value.
     */
    public final int changedBits;

    /**
     * Kind 4 is replayed by the default case; context goes into third and scope into fourth,
     * matching the Context and CoroutineScope positions of DisplayBottomSheet.
     */
    public MultiScreenSheetLambda(SheetState sheetState, SettingsNotificationState state,
            FitnessSettingsNotificationViewModel model, long packedValue, Context context, CoroutineScope scope,
            int changedBits) {
        kind = 4;
        this.sheetState = sheetState;
        first = state;
        second = model;
        this.packedValue = packedValue;
        third = context;
        fourth = scope;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1 stores onDismiss in fourth and onSelected in third, the reverse of their parameter
     * order; case 1 reads fourth as the Function0 and third as the Function1 to undo this.
     */
    public MultiScreenSheetLambda(SheetState sheetState, ArrayList options, long packedValue, CoroutineScope scope,
            Function0 onDismiss, Function1 onSelected, int changedBits) {
        kind = 1;
        this.sheetState = sheetState;
        first = options;
        this.packedValue = packedValue;
        second = scope;
        fourth = onDismiss;
        third = onSelected;
        this.changedBits = changedBits;
    }

    /**
     * Kind 3 has no SheetState, so the DateFormatter reuses the sheetState slot, and case 3 passes
     * it as the last argument before the Composer.
     */
    public MultiScreenSheetLambda(Modifier modifier, Achievement achievement, ImageLoader loader,
            UserProfileViewModel model, long packedValue, DateFormatter dateFormatter, int changedBits) {
        kind = 3;
        first = modifier;
        second = achievement;
        third = loader;
        fourth = model;
        this.packedValue = packedValue;
        sheetState = dateFormatter;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2 stores the two view models and the state in first to third and the scope in fourth,
     * in the order LeaderboardBottomSheet takes them.
     */
    public MultiScreenSheetLambda(LeaderboardViewModel leaderboardViewModel, CommunityViewModel model,
            LeaderboardState state, SheetState sheetState, CoroutineScope scope, long packedValue, int changedBits) {
        kind = 2;
        first = leaderboardViewModel;
        second = model;
        third = state;
        this.sheetState = sheetState;
        fourth = scope;
        this.packedValue = packedValue;
        this.changedBits = changedBits;
    }

    public MultiScreenSheetLambda(ArrayList options, ArrayList selected, long packedValue, Function1 onConfirm,
            Function0 onDismiss, SheetState sheetState, int changedBits) {
        kind = 0;
        first = options;
        second = selected;
        this.packedValue = packedValue;
        third = onConfirm;
        fourth = onDismiss;
        this.sheetState = sheetState;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // Setting bit 0 before updateChangedFlags marks the replayed call as forced in
                // Compose's changed-mask scheme; for example, a changedBits of 6 becomes 7 before
                // normalisation, and every case repeats this step.
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MultiChoiceBottomSheetContentKt.MultiChoiceBottomSheetContent((ArrayList) this.first,
                        (ArrayList) this.second, this.packedValue, (Function1) this.third, (Function0) this.fourth,
                        (SheetState) this.sheetState, composer, n10);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SingleChoiceGridBottomViewKt.SingleChoiceGridBottomSheet((SheetState) this.sheetState,
                        (ArrayList) this.first, this.packedValue, (CoroutineScope) this.second,
                        (Function0) this.fourth, (Function1) this.third, composer, n10);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                HomeCommunityScreenKt.LeaderboardBottomSheet((LeaderboardViewModel) this.first,
                        (CommunityViewModel) this.second, (LeaderboardState) this.third, (SheetState) this.sheetState,
                        (CoroutineScope) this.fourth, this.packedValue, composer, n10);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                UserProfileScreenKt.achievementCard((Modifier) this.first, (Achievement) this.second,
                        (ImageLoader) this.third, (UserProfileViewModel) this.fourth, this.packedValue,
                        (DateFormatter) this.sheetState, composer, n10);
                return Unit.INSTANCE;
            }
            // Handles kind 4, which only the SettingsNotificationState constructor sets; no
            // separate label is needed because the constructors set no value outside 0 to 4.
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScheduleNotificationScreenKt.DisplayBottomSheet((SheetState) this.sheetState,
                        (SettingsNotificationState) this.first, (FitnessSettingsNotificationViewModel) this.second,
                        this.packedValue, (Context) this.third, (CoroutineScope) this.fourth, composer, n10);
                return Unit.INSTANCE;
            }
        }
    }
}
