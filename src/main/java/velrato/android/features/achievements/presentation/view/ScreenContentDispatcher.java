/*
 * Lets one class serve as the Compose restart callback for four composables. Each constructor
 * fixes kind and stores its arguments in the shared generic fields. invoke switches on kind, casts
 * those fields back and calls the matching function: kind 0 achievementDetailAchieved, 1
 * DisplayDialog, 2 createOptionBottomSheets, 3 PollRow.
 */
package velrato.android.features.achievements.presentation.view;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.features.achievements.domain.model.achievement.Achievement;
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountState;
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyState;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PollRowKt;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Recomposition callback shared by several composables; kind selects which one is restarted.
public final class ScreenContentDispatcher implements Function2 {

    public final int changedFlags;
    /**
     * The four generic slots hold different types for each kind. The casts in invoke only hold
     * because each constructor stores every argument in the slot its own branch reads back.
     */
    public final Object fourthArg;
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;
    public final long primaryLong;
    public final long secondaryLong;
    /**
     * Final and set only by the constructors, to 0, 1, 2 or 3, so one instance always restarts the
     * same composable.
     */
    public final int kind;

    /**
     * Kind 0 stores the DateFormatter in thirdArg and the Context in fourthArg, matching the order
     * in which achievementDetailAchieved takes them.
     */
    public ScreenContentDispatcher(Modifier firstArg, Achievement secondArg, DateFormatter thirdArg, Context fourthArg, long primaryLong, long secondaryLong, int changedFlags) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.primaryLong = primaryLong;
        this.secondaryLong = secondaryLong;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 stores the CoroutineScope in thirdArg and the Context in fourthArg, the reverse of
     * the parameter order, so invoke passes fourthArg before thirdArg to DisplayDialog.
     */
    public ScreenContentDispatcher(SettingsAccountState firstArg, long primaryLong, long secondaryLong,
                                   SettingsAccountViewModel secondArg, Context fourthArg, CoroutineScope thirdArg, int changedFlags) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.primaryLong = primaryLong;
        this.secondaryLong = secondaryLong;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 keeps parameter order, with the SheetState in thirdArg and the CoroutineScope in
     * fourthArg.
     */
    public ScreenContentDispatcher(SettingsPrivacyState firstArg, SettingsPrivacyViewModel secondArg,
                                   long primaryLong, long secondaryLong, SheetState thirdArg,
                                   CoroutineScope fourthArg, int changedFlags) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.primaryLong = primaryLong;
        this.secondaryLong = secondaryLong;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 takes the PollViewModel first but stores it in secondArg, and invoke again passes it
     * first to PollRow.
     */
    public ScreenContentDispatcher(PollViewModel secondArg, Modifier firstArg,
                                   long primaryLong, long secondaryLong, DateFormatter thirdArg,
                                   Function1 fourthArg, int changedFlags) {
        this.kind = 3;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.primaryLong = primaryLong;
        this.secondaryLong = secondaryLong;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Every branch casts arg0 to Composer and arg1 to Integer, so an argument of the wrong
        // type throws ClassCastException before any composable runs.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Each branch forces bit 0 of the captured flags before updateChangedFlags; for
                // example, changedFlags 4 becomes 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AchievementDetailBottomSheetContentKt.achievementDetailAchieved((Modifier) firstArg, (Achievement) secondArg, (DateFormatter) thirdArg, (Context) fourthArg, primaryLong, secondaryLong, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SettingsAccountScreenKt.DisplayDialog((SettingsAccountState) firstArg, primaryLong, secondaryLong,
                        (SettingsAccountViewModel) secondArg, (Context) fourthArg,
                        (CoroutineScope) thirdArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SettingsPrivacyScreenKt.createOptionBottomSheets((SettingsPrivacyState) firstArg,
                        (SettingsPrivacyViewModel) secondArg, primaryLong,
                        secondaryLong, (SheetState) thirdArg,
                        (CoroutineScope) fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            // Only kind 3 reaches this branch, since no constructor sets any other value.
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PollRowKt.PollRow((PollViewModel) secondArg, (Modifier) firstArg,
                        primaryLong, secondaryLong, (DateFormatter) thirdArg,
                        (Function1) fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
