/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer, so the same inputs can be run again later. The constructor chosen fixes variant: the
 * sheet-state constructor sets 0 and routes invoke to MonthCalendarBottomSheet, while the activity
 * constructor sets 1 and routes to FiltersComponent. The arguments sit in untyped slots first
 * through eighth, plus flag and changed. invoke casts each slot back to the type its constructor
 * stored there.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;
import velrato.android.features.ai_workout_generator.screen.chat.view.AiWorkoutChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AiWorkoutChatBottomSheetComposable implements Function2 {
    /**
     * Set only by the two constructors, to 0 or 1; invoke treats any value other than 0 as the
     * FiltersComponent call.
     */
    public final int variant;
    /**
     * The slots first through eighth have no fixed type, and what each holds depends on variant,
     * so the casts in invoke must stay in step with the assignments in the matching constructor.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Change mask captured from the original call; it is never modified in place, and invoke only
     * combines it with bit 0 before passing it through updateChangedFlags.
     */
    public final int changed;

    public AiWorkoutChatBottomSheetComposable(SheetState sheetState, Lifecycle lifecycle, FragmentManager fragmentManager, Timestamp timestamp, Timestamp timestamp2, boolean z, Function1 function1, Function2 function2, Function0 function0, int i) {
        this.variant = 0;
        this.first = sheetState;
        this.second = lifecycle;
        this.third = fragmentManager;
        this.fourth = timestamp;
        this.fifth = timestamp2;
        this.flag = z;
        this.sixth = function1;
        this.seventh = function2;
        this.eighth = function0;
        this.changed = i;
    }

    /**
     * In this constructor flag is stored before fifth, and fifth holds the FocusManager rather
     * than the fourth parameter; the default branch of invoke reads the slots back in this same
     * mapping.
     */
    public AiWorkoutChatBottomSheetComposable(AiWorkoutChatActivity aiWorkoutChatActivity, AiWorkoutChatState aiWorkoutChatState, AiWorkoutChatViewModel aiWorkoutChatViewModel, SoftwareKeyboardController softwareKeyboardController, boolean z, FocusManager focusManager, CoroutineScope coroutineScope, AccentColor accentColor, Modifier modifier, int i) {
        this.variant = 1;
        this.first = aiWorkoutChatActivity;
        this.second = aiWorkoutChatState;
        this.third = aiWorkoutChatViewModel;
        this.fourth = softwareKeyboardController;
        this.flag = z;
        this.fifth = focusManager;
        this.sixth = coroutineScope;
        this.seventh = accentColor;
        this.eighth = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming int argument is unboxed and dropped; the mask handed on comes from
                // the stored changed field with bit 0 set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MonthCalendarBottomSheetKt.MonthCalendarBottomSheet((SheetState) this.first, (Lifecycle) this.second, (FragmentManager) this.third, (Timestamp) this.fourth, (Timestamp) this.fifth, this.flag, (Function1) this.sixth, (Function2) this.seventh, (Function0) this.eighth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Variant 1 replay: the slots map back to FiltersComponent's parameters in
                // constructor order, with flag passed fifth and the Composer taken from the invoke
                // argument.
                AiWorkoutChatScreenKt.FiltersComponent((AiWorkoutChatActivity) this.first, (AiWorkoutChatState) this.second, (AiWorkoutChatViewModel) this.third, (SoftwareKeyboardController) this.fourth, this.flag, (FocusManager) this.fifth, (CoroutineScope) this.sixth, (AccentColor) this.seventh, (Modifier) this.eighth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
