/*
 * Replays one of three composables with saved arguments when invoked with a Composer:
 * ComposeCalendar, MonthViewCalendar, or the achievement detail sheet content. Each constructor
 * sets kind and fills the shared Object fields with values of different types. invoke then casts
 * those fields back according to kind. The field types are enforced only by these casts, so a new
 * case needs both a constructor and a matching branch.
 */
package velrato.android.compose.calendar;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.features.achievements.domain.model.achievement.Achievement;
import velrato.android.features.achievements.presentation.view.AchievementDetailBottomSheetContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CalendarSheetContentLambda implements Function2 {
    // 0 restarts the calendar, 1 the month view, 2 the achievement detail sheet
    public final int kind;
    /**
     * A List for kinds 0 and 1, and a Modifier for kind 2.
     */
    public final Object modifierOrList;
    /**
     * A List for kinds 0 and 1, and an Achievement for kind 2.
     */
    public final Object achievementOrList;
    /**
     * A Timestamp for kinds 0 and 1, and an ImageLoader for kind 2.
     */
    public final Object imageLoaderOrDate;
    public final long color;
    /**
     * A DateFormatter for kinds 0 and 2 but a PagerState for kind 1, so this slot changes meaning
     * between the two calendar views.
     */
    public final Object formatterOrPagerState;
    /**
     * A Function1 for kinds 0 and 1, and a SheetState for kind 2.
     */
    public final Object sheetStateOrCallback;
    /**
     * A Function1 for kinds 0 and 1, and a CoroutineScope for kind 2.
     */
    public final Object scopeOrCallback;
    /**
     * A Function1 for the two calendar kinds, and a Function0 for the detail sheet.
     */
    public final Function callback;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                ComposeCalendarKt.ComposeCalendar((List) this.modifierOrList, (List) this.achievementOrList, (Timestamp) this.imageLoaderOrDate, (Function1) this.sheetStateOrCallback, (Function1) this.scopeOrCallback, (Function1) this.callback, (DateFormatter) this.formatterOrPagerState, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                // In kind 1 the formatter slot supplies the PagerState, so no DateFormatter is
                // passed to the month view.
                MonthViewCalendarKt.MonthViewCalendar((List) this.modifierOrList, (List) this.achievementOrList, (PagerState) this.formatterOrPagerState, (Timestamp) this.imageLoaderOrDate, this.color, (Function1) this.sheetStateOrCallback, (Function1) this.scopeOrCallback, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every constructor sets kind to 0, 1 or 2, so this default branch serves kind 2 only.
            default:
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.modifierOrList;
                Achievement achievement = (Achievement) this.achievementOrList;
                ImageLoader imageLoader = (ImageLoader) this.imageLoaderOrDate;
                DateFormatter dateFormatter = (DateFormatter) this.formatterOrPagerState;
                SheetState sheetState = (SheetState) this.sheetStateOrCallback;
                CoroutineScope coroutineScope = (CoroutineScope) this.scopeOrCallback;
                Function0 function0 = (Function0) this.callback;
                AchievementDetailBottomSheetContentKt.achievementDetailBottomSheetContent(modifier, achievement, imageLoader, this.color, dateFormatter, sheetState, coroutineScope, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Detail sheet form, kind 2: every slot holds the sheet's own argument types.
     */
    public CalendarSheetContentLambda(Modifier modifier, Achievement achievement, ImageLoader imageLoader, long color, DateFormatter dateFormatter, SheetState sheetState, CoroutineScope coroutineScope, Function0 function0, int changed) {
        this.kind = 2;
        this.modifierOrList = modifier;
        this.achievementOrList = achievement;
        this.imageLoaderOrDate = imageLoader;
        this.color = color;
        this.formatterOrPagerState = dateFormatter;
        this.sheetStateOrCallback = sheetState;
        this.scopeOrCallback = coroutineScope;
        this.callback = function0;
        this.changed = changed;
    }

    /**
     * Month view form, kind 1: the PagerState goes into the slot that otherwise holds the
     * formatter.
     */
    public CalendarSheetContentLambda(List list, List list2, PagerState pagerState, Timestamp timestamp, long color, Function1 function1, Function1 function12, Function1 function13, int changed) {
        this.kind = 1;
        this.modifierOrList = list;
        this.achievementOrList = list2;
        this.formatterOrPagerState = pagerState;
        this.imageLoaderOrDate = timestamp;
        this.color = color;
        this.sheetStateOrCallback = function1;
        this.scopeOrCallback = function12;
        this.callback = function13;
        this.changed = changed;
    }

    /**
     * Full calendar form, kind 0: uses the same slots as kind 1, except that a DateFormatter takes
     * the pager's place.
     */
    public CalendarSheetContentLambda(List list, List list2, Timestamp timestamp, Function1 function1, Function1 function12, Function1 function13, DateFormatter dateFormatter, long color, int changed) {
        this.kind = 0;
        this.modifierOrList = list;
        this.achievementOrList = list2;
        this.imageLoaderOrDate = timestamp;
        this.sheetStateOrCallback = function1;
        this.scopeOrCallback = function12;
        this.callback = function13;
        this.formatterOrPagerState = dateFormatter;
        this.color = color;
        this.changed = changed;
    }
}
