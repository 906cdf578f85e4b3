/*
 * Serves as a Compose restart lambda for two unrelated composables, picking the target by the
 * classId set in whichever constructor ran. The five Object fields are shared slots whose meaning
 * depends on that choice, and invoke casts them back to the types the chosen constructor stored.
 * Each call takes the Composer from the first argument and re-invokes either DisplayBottomSheet or
 * sendMessageComponent with the captured values and adjusted changed flags.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import velrato.android.features.habits.domain.model.habit.Habit;
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailState;
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel;
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen.PostDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentRenderer implements Function2 {

    public final Object content;
    public final CoroutineScope scope;
    // 0: habit settings bottom sheet, 1: post detail message component
    public final int classId;
    public final long key;
    public final int changed;

    /**
     * Holds a SheetState for classId 0 and a MutableState for classId 1; the other Object slots
     * below are likewise typed only by the constructor that filled them.
     */
    public final Object state;
    public final Object focusRequester;
    public final Object modifier;
    public final Object viewModel;

    /**
     * Pairs with case 0 of invoke: habit is kept in focusRequester and the detail item in
     * modifier, and invoke casts them back to Habit and HabitSettingsDetailItem.
     */
    public ScreenContentRenderer(SheetState sheetState, HabitSettingsDetailState habitSettingsDetailState, HabitSettingsDetailViewModel habitSettingsDetailViewModel, Habit habit, HabitSettingsDetailItem habitSettingsDetailItem, CoroutineScope coroutineScope, long key, int changed) {
        this.classId = 0;
        this.state = sheetState;
        this.content = habitSettingsDetailState;
        this.viewModel = habitSettingsDetailViewModel;
        this.focusRequester = habit;
        this.modifier = habitSettingsDetailItem;
        this.scope = coroutineScope;
        this.key = key;
        this.changed = changed;
    }

    /**
     * Pairs with the default case of invoke: the view model goes into content and the keyboard
     * controller into viewModel.
     */
    public ScreenContentRenderer(MutableState mutableState, PostDetailViewModel postDetailViewModel, long key, SoftwareKeyboardController softwareKeyboardController, CoroutineScope coroutineScope, FocusRequester focusRequester, Modifier modifier, int changed) {
        this.classId = 1;
        this.state = mutableState;
        this.content = postDetailViewModel;
        this.key = key;
        this.viewModel = softwareKeyboardController;
        this.scope = coroutineScope;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs the lowest bit into the captured changed flags and lets Compose recompute
                // them before passing them on; for example changed 4 becomes 5 before
                // updateChangedFlags sees it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HabitSettingsDetailsScreenKt.DisplayBottomSheet((SheetState) this.state, (HabitSettingsDetailState) this.content, (HabitSettingsDetailViewModel) this.viewModel, (Habit) this.focusRequester, (HabitSettingsDetailItem) this.modifier, this.scope, this.key, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any classId other than 0 lands here, and the constructors only ever set 0 or 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PostDetailScreenKt.sendMessageComponent((MutableState) this.state, (PostDetailViewModel) this.content, this.key, (SoftwareKeyboardController) this.viewModel, this.scope, (FocusRequester) this.focusRequester, (Modifier) this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
