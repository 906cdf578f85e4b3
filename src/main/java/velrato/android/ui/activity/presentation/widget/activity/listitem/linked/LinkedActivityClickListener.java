/*
 * Click listener for a linked-activities item view holder. On each click it fetches the holder's
 * current item, so the action mode at click time decides the outcome. Only in SELECT mode is the
 * binding's checkbox flipped. Both kind branches run the same code, so the kind value does not
 * change the behaviour.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked;

import android.view.View;
import android.widget.CompoundButton;

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem;

public final class LinkedActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final TrainingDetailsLinkedActivitiesItemViewHolder holder;

    public LinkedActivityClickListener(TrainingDetailsLinkedActivitiesItemViewHolder trainingDetailsLinkedActivitiesItemViewHolder, int i) {
        this.kind = i;
        this.holder = trainingDetailsLinkedActivitiesItemViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Only toggle the checkbox while the list is in selection mode.
                if (this.holder.getItem().getActionMode() == ActivityDiaryDayItem.ActionMode.SELECT) {
                    CompoundButton checkbox = this.holder.getBinding().checkbox;
                    // Negating the current state gives a toggle. setChecked notifies the
                    // checkbox's own checked-change listener when the state actually changes, so
                    // code attached there runs as on a direct tap.
                    checkbox.setChecked(!checkbox.isChecked());
                }
                return;
            }
            // Any kind other than 0 lands here, with the same SELECT check and toggle as case 0.
            default: {
                if (this.holder.getItem().getActionMode() == ActivityDiaryDayItem.ActionMode.SELECT) {
                    CompoundButton checkbox = this.holder.getBinding().checkbox;
                    checkbox.setChecked(!checkbox.isChecked());
                }
                return;
            }
        }
    }
}
