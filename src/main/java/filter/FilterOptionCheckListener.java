/*
 * Forwards a filter option's checked state from its compound button to the listener held by the
 * bottom-sheet adapter's view holder. The option item is passed along with the new state, and the
 * call is the same whatever the action code.
 */
package filter;

import android.widget.CompoundButton;

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem;

public final class FilterOptionCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final BottomSheetFilterOptionAdapter.ViewHolder holder;
    /**
     * The item is final, so it is the one reported on every change. A holder rebound to another
     * item needs a new instance of this listener or it keeps reporting the old one.
     */
    public final BottomSheetFilterOptionItem item;

    public FilterOptionCheckListener(BottomSheetFilterOptionAdapter.ViewHolder holder, BottomSheetFilterOptionItem item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (action) {
            case 0:
                // The holder's listener is dereferenced without a null check, so toggling while it
                // is null throws NullPointerException.
                this.holder.listener.onOptionCheckedChanged(this.item, isChecked);
                return;
            default:
                this.holder.listener.onOptionCheckedChanged(this.item, isChecked);
                return;
        }
    }
}
