/*
 * Forwards clicks on a diary habit row to the adapter's listener, passing the row's item so the
 * listener knows which habit was tapped.
 */
package app.diary.habit;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHabitItem;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryHabitDelegateAdapter;

public final class DiaryHabitClickListener implements View.OnClickListener {
    // Selects which listener callback is invoked.
    public final int kind;
    public final DiaryHabitDelegateAdapter adapter;
    public final DiaryHabitItem item;

    public DiaryHabitClickListener(DiaryHabitDelegateAdapter diaryHabitDelegateAdapter, DiaryHabitItem diaryHabitItem, int kind) {
        this.kind = kind;
        this.adapter = diaryHabitDelegateAdapter;
        this.item = diaryHabitItem;
    }

    @Override
    public final void onClick(View view) {
        DiaryHabitItem diaryHabitItem = this.item;
        DiaryHabitDelegateAdapter diaryHabitDelegateAdapter = this.adapter;
        // The adapter's listener field is read at click time, not captured at construction. Kind 0
        // reports a click on the item itself, and any other kind reports a click on its action.
        switch (this.kind) {
            case 0:
                diaryHabitDelegateAdapter.listener.onItemClicked(diaryHabitItem);
                return;
            default:
                diaryHabitDelegateAdapter.listener.onItemActionClicked(diaryHabitItem);
                return;
        }
    }
}
