/*
 * Stores the arguments of one of ten composable calls and replays the chosen call with a Composer
 * supplied at invoke time. variant selects the call: three constructors fix it at 6, 7 or 8, two
 * more fix it at 2 and 5, and two generic constructors take it as the id parameter. Each call
 * receives all four object slots and the long value, in an order fixed per case, followed by the
 * Composer and the stored change mask with bit 0 set through updateChangedFlags.
 */
package velrato.android.compose.bottomsheet;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.data.unit.Height;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.model.difficulty.Difficulty;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.compose.calendar.CalendarWeekState;
import velrato.android.compose.calendar.WeekRowKt;
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState;
import velrato.android.compose.dialog.BirthDateDialogKt;
import velrato.android.compose.tabs.SliderTabsKt;
import velrato.android.settings.dialogs.UserHeightDialogMetricKt;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostOptionBottomSheetContentKt;
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem;
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel;
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountState;
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyState;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.util.ShowInfoDialogKt;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetContentRenderer implements Function2 {
    /**
     * Chooses the branch in invoke; values 0 through 8 each have their own case, and any other
     * value falls to the showInfoDialog call.
     */
    public final int variant;
    /**
     * The four slots are untyped, and which slot holds which argument differs per constructor, so
     * each branch in invoke must cast the slots in the layout its constructor wrote.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Long argument passed through unchanged to every call, at whatever position each target
     * expects it.
     */
    public final long value;
    /**
     * Change mask captured from the original call; it is never modified here, only combined with
     * bit 0 at replay.
     */
    public final int changed;

    public BottomSheetContentRenderer(CommunityViewModel viewModel, GroupOverviewItem item, Integer index, ImageLoader imageLoader, long value, int changed) {
        this.variant = 6;
        this.first = viewModel;
        this.second = item;
        this.third = index;
        this.fourth = imageLoader;
        this.value = value;
        this.changed = changed;
    }

    public BottomSheetContentRenderer(UserProfileViewModel viewModel, ImageLoader imageLoader, CollapsingToolbarScaffoldState scaffoldState, long value, DateFormatter dateFormatter, int changed) {
        this.variant = 7;
        this.first = viewModel;
        this.second = imageLoader;
        this.third = scaffoldState;
        this.value = value;
        this.fourth = dateFormatter;
        this.changed = changed;
    }

    /**
     * Parameter order and slot order differ here: sheetState goes to first and state to second,
     * and case 8 reads them back so that state is passed first.
     */
    public BottomSheetContentRenderer(SettingsAccountState state, long value, SettingsAccountViewModel viewModel, SheetState sheetState, CoroutineScope coroutineScope, int changed) {
        this.variant = 8;
        this.second = state;
        this.value = value;
        this.third = viewModel;
        this.first = sheetState;
        this.fourth = coroutineScope;
        this.changed = changed;
    }

    /**
     * Generic layout for calls shaped as two objects, a long, a one-argument callback and a
     * no-argument callback: third holds the Function1 and fourth the Function0. Cases 0 and 4 read
     * this layout, so id must match the object types passed, or the casts in invoke throw
     * ClassCastException.
     */
    public BottomSheetContentRenderer(Object obj, Object obj2, long j, Function1 function1, Function0 function0, int changed, int id) {
        this.variant = id;
        this.first = obj;
        this.second = obj2;
        this.value = j;
        this.third = function1;
        this.fourth = function0;
        this.changed = changed;
    }

    /**
     * Second generic layout: the third object goes to fourth and the Function1 to third. Cases 1
     * and 3 and the default showInfoDialog branch read this layout, and any id outside 0 to 8
     * lands in that default branch.
     */
    public BottomSheetContentRenderer(Object obj, Object obj2, Object obj3, long j, Function1 function1, int changed, int id) {
        this.variant = id;
        this.first = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.value = j;
        this.third = function1;
        this.changed = changed;
    }

    /**
     * Fixed at variant 2; the Function0 is stored in fourth and the Function1 in third, and case 2
     * passes fourth before third to restore the parameter order.
     */
    public BottomSheetContentRenderer(Date date, Date date2, long j, Function0 function0, Function1 function1, int changed) {
        this.variant = 2;
        this.first = date;
        this.second = date2;
        this.value = j;
        this.fourth = function0;
        this.third = function1;
        this.changed = changed;
    }

    /**
     * Fixed at variant 5; the list is kept in second and the SheetState in first, and case 5 swaps
     * them back so the list is passed first.
     */
    public BottomSheetContentRenderer(List list, SheetState sheetState, long j, Function0 function0, Function1 function1, int changed) {
        this.variant = 5;
        this.second = list;
        this.first = sheetState;
        this.value = j;
        this.fourth = function0;
        this.third = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Case 0 expects a SheetState and a Difficulty in the first two slots, as written
                // by the first generic constructor.
                LevelBottomSheetKt.LevelBottomSheet((SheetState) this.first, (Difficulty) this.second, this.value, (Function1) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The CalendarWeekState comes from fourth and the callback from third, which is
                // the layout of the second generic constructor.
                WeekRowKt.WeekRow((List) this.first, (Timestamp) this.second, (CalendarWeekState) this.fourth, this.value, (Function1) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Date date = (Date) this.first;
                Date date2 = (Date) this.second;
                BirthDateDialogKt.BirthDateDialog(date, date2, this.value, (Function0) this.fourth, (Function1) this.third, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Function1 function1 = (Function1) this.third;
                // The Modifier and list come from first and second and the PagerState from fourth,
                // again the second generic layout.
                SliderTabsKt.SliderTabs((Modifier) this.first, (List) this.second, (PagerState) this.fourth, this.value, function1, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Height and String occupy the first two slots, with the callbacks in the first
                // generic constructor's layout.
                UserHeightDialogMetricKt.UserHeightDialogMetric((Height) this.first, (String) this.second, this.value, (Function1) this.third, (Function0) this.fourth, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposePostOptionBottomSheetContentKt.ComposePostOptionBottomSheetContent((List) this.second, (SheetState) this.first, this.value, (Function0) this.fourth, (Function1) this.third, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Variant 6 has its own constructor, so the four slots here follow that
                // constructor's parameter order directly.
                HomeCommunityScreenKt.displayBottomSheet((CommunityViewModel) this.first, (GroupOverviewItem) this.second, (Integer) this.third, (ImageLoader) this.fourth, this.value, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Variant 7 also follows its constructor's order, with value sitting before the
                // DateFormatter in both the constructor and this call.
                UserProfileScreenKt.achievementsTab((UserProfileViewModel) this.first, (ImageLoader) this.second, (CollapsingToolbarScaffoldState) this.third, this.value, (DateFormatter) this.fourth, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SettingsAccountScreenKt.DisplayBottomSheet((SettingsAccountState) this.second, this.value, (SettingsAccountViewModel) this.third, (SheetState) this.first, (CoroutineScope) this.fourth, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Reached for any variant outside 0 to 8; the SettingsPrivacyViewModel is read
                // from fourth, as laid out by the second generic constructor.
                ShowInfoDialogKt.showInfoDialog((SettingsPrivacyState) this.first, (Context) this.second, (SettingsPrivacyViewModel) this.fourth, this.value, (Function1) this.third, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
