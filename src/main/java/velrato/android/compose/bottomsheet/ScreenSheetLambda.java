/*
 * Replays one of six composable calls, chosen by kind, from arguments stored when the lambda was
 * built. The targets are options and stat-detail bottom sheets, a calendar pager, habit detail and
 * library screens, and a group detail sheet. Named constructors fix kinds 1, 3, 4 and 5, while
 * kinds 0 and 2 come only from the generic constructor, whose caller supplies kind. invoke casts
 * each of the five untyped slots back to the type its case expects and passes the saved changed
 * mask, with bit 0 set, to the target.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.compose.calendar.CalendarPagerKt;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailScreenKt;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailViewModel;
import velrato.android.features.habits.presentation.screen.library.HabitLibraryScreenKt;
import velrato.android.features.habits.presentation.screen.library.HabitLibraryState;
import velrato.android.features.habits.presentation.screen.library.HabitLibraryViewModel;
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor;
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor;
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailScreenKt;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailViewModel;
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileStatDetailBottomSheetContentKt;
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenSheetLambda implements Function2 {
    // Selects which composable this lambda re-invokes.
    public final int kind;
    /**
     * Untyped despite its name: it holds a PagerState for kind 1, a HabitDetailViewModel for kind
     * 2 and a SheetState otherwise.
     */
    public final Object sheetState;
    /**
     * Like sheetState, the slots second through fifth change type by kind, and each constructor's
     * assignments show which argument lands in which slot.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changedBits;

    /**
     * Kind 4 stores its arguments in parameter order, which is the order
     * GroupDetailScreenKt.DisplayBottomSheet takes them in case 4.
     */
    public ScreenSheetLambda(SheetState sheetState, GroupDetailState state, List items, CoroutineScope scope,
            GroupDetailViewModel model, int changedBits) {
        kind = 4;
        this.sheetState = sheetState;
        second = state;
        third = items;
        fourth = scope;
        fifth = model;
        this.changedBits = changedBits;
    }

    /**
     * Kind 5 is handled by the default case; the Modifier.Companion goes to fourth, the stat to
     * third, the text to fifth and onDismiss to second, and the default case reads them back from
     * those slots.
     */
    public ScreenSheetLambda(Modifier.Companion companion, ProfileStat stat, String text, SheetState sheetState,
            Function0 onDismiss, int changedBits) {
        kind = 5;
        fourth = companion;
        third = stat;
        fifth = text;
        this.sheetState = sheetState;
        second = onDismiss;
        this.changedBits = changedBits;
    }

    /**
     * Kind 3 puts the state in third and the view model in second, so that case 3 can pass them
     * first and second to displayBottomSheet.
     */
    public ScreenSheetLambda(HabitLibraryState state, HabitLibraryViewModel model, SheetState sheetState,
            AccentColor accentColor, CoroutineScope scope, int changedBits) {
        kind = 3;
        third = state;
        second = model;
        this.sheetState = sheetState;
        fifth = accentColor;
        fourth = scope;
        this.changedBits = changedBits;
    }

    /**
     * This generic form accepts any kind, passed last after changedBits, and fills the slots
     * crosswise: secondArg goes to fourth and fourthArg to second. For kind 0 a caller must pass
     * SheetState, CoroutineScope, List, Function0 and Function1. For kind 2 the order is
     * HabitDetailViewModel, DateFormatter, HabitSettingsInteractor, HabitSettingsDetailInteractor
     * and AccentColor, matching the casts in those cases.
     */
    public ScreenSheetLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg,
            int changedBits, int kind) {
        this.kind = kind;
        sheetState = firstArg;
        fourth = secondArg;
        third = thirdArg;
        second = fourthArg;
        fifth = fifthArg;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1 puts the pager state in the sheetState slot and sends the two Function1 arguments to
     * fifth and then fourth; case 1 passes them to CalendarPager in that order.
     */
    public ScreenSheetLambda(List pages, PagerState pagerState, Function1 onPageChanged, Function1 onItemClick,
            ComposableLambda content, int changedBits) {
        kind = 1;
        third = pages;
        sheetState = pagerState;
        fifth = onPageChanged;
        fourth = onItemClick;
        second = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // Every case follows the same mask rule: the stored changedBits with bit 0 set,
                // for example 4 becoming 5, then run through updateChangedFlags.
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                OptionsBottomSheetContentKt.OptionsBottomSheetContent((SheetState) this.sheetState,
                        (CoroutineScope) this.fourth, (List) this.third, (Function0) this.second,
                        (Function1) this.fifth, composer, n10);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The locals here only change layout; the call still passes fifth before fourth,
                // matching the constructor that stored onPageChanged in fifth.
                Function1 function1 = (Function1) this.fourth;
                ComposableLambda lambda = (ComposableLambda) this.second;
                CalendarPagerKt.CalendarPager((List) this.third, (PagerState) this.sheetState, (Function1) this.fifth,
                        function1, lambda, composer, n10);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                HabitDetailScreenKt.HabitDetailScreen((HabitDetailViewModel) this.sheetState,
                        (DateFormatter) this.fourth, (HabitSettingsInteractor) this.third,
                        (HabitSettingsDetailInteractor) this.second, (AccentColor) this.fifth, composer, n10);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                HabitLibraryScreenKt.displayBottomSheet((HabitLibraryState) this.third,
                        (HabitLibraryViewModel) this.second, (SheetState) this.sheetState, (AccentColor) this.fifth,
                        (CoroutineScope) this.fourth, composer, n10);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                GroupDetailScreenKt.DisplayBottomSheet((SheetState) this.sheetState, (GroupDetailState) this.second,
                        (List) this.third, (CoroutineScope) this.fourth, (GroupDetailViewModel) this.fifth, composer,
                        n10);
                return Unit.INSTANCE;
            }
            // Handles kind 5, the only value a named constructor sets outside 0 to 4; a lambda
            // built by the generic constructor with any other kind also ends up here.
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SheetState sheetState = (SheetState) this.sheetState;
                Function0 function0 = (Function0) this.second;
                UserProfileStatDetailBottomSheetContentKt.UserProfileStatDetailBottomSheetContent(
                        (Modifier.Companion) this.fourth, (ProfileStat) this.third, (String) this.fifth, sheetState,
                        function0, composer, n10);
                return Unit.INSTANCE;
            }
        }
    }
}
