/*
 * Composable restart lambda for three screens chosen by caseIndex: the AI chat screen content, the
 * habit filter bottom sheet, and the coach home feed. Each constructor stores its arguments in
 * untyped slots, and invoke casts them back and passes them along with a Composer and recomputed
 * change flags. The slot order is a contract between the constructors and invoke, so a change to
 * one must be mirrored in the other.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;
import velrato.android.features.habits.domain.model.habit.HabitFilterType;
import velrato.android.features.habits.presentation.screen.library.HabitLibraryScreenKt;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedScreenKt;
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentComposable implements Function2 {
    public final int caseIndex;
    public final Object first;
    public final Object fourth;
    public final Object sixth;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final int updateFlags;

    /**
     * General constructor taking caseIndex explicitly; arguments fill first through sixth in
     * order, which matches the parameter order of ScreenContent and CoachHomeFeedScreen.
     */
    public ScreenContentComposable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int updateFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.updateFlags = updateFlags;
    }

    /**
     * Typed constructor for the habit filter sheet, fixing caseIndex at 1. It stores the accent
     * color in fifth and the callback in fourth, crossing the parameter order; invoke case 1 reads
     * fifth before fourth, so HabitFilterBottomSheet still gets the color before the callback.
     */
    public ScreenContentComposable(List list, HabitFilterType habitFilterType, SheetState sheetState, AccentColor accentColor, Function0 function0, Function1 function1, int updateFlags) {
        this.caseIndex = 1;
        this.first = list;
        this.second = habitFilterType;
        this.third = sheetState;
        this.fifth = accentColor;
        this.fourth = function0;
        this.sixth = function1;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only indices 0 and 1 are matched; every other value, such as 2, runs the coach home feed
        // branch.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming int is ignored in all three branches; change flags always come from
                // the captured updateFlags with bit 0 set, so 4 becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1);
                AiWorkoutChatScreenKt.ScreenContent((AiWorkoutChatState) this.first, (AiWorkoutChatViewModel) this.second, (SheetState) this.third, (FocusRequester) this.fourth, (AccentColor) this.fifth, (CoroutineScope) this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                HabitLibraryScreenKt.HabitFilterBottomSheet((List) this.first, (HabitFilterType) this.second, (SheetState) this.third, (AccentColor) this.fifth, (Function0) this.fourth, (Function1) this.sixth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CoachHomeFeedScreenKt.CoachHomeFeedScreen((CoachHomeFeedViewModel) this.first, (ImageLoader) this.second, (DeeplinkHandler) this.third, (DurationFormatter) this.fourth, (DateFormatter) this.fifth, (PollApiRepository) this.sixth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
