/*
 * Checked-change listener for a BrandAwareSwitch that picks its action by kind. Kind 0 relays each
 * change to the listeners in the switch's checkedChangeListeners list. Any other kind gives the
 * new state to the switch's static handleCheckedChanged. The list field is cast to ArrayList, so
 * it must hold one.
 */
package switchlistener;

import android.widget.CompoundButton;

import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;

import java.util.ArrayList;

public final class BrandAwareSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BrandAwareSwitch brandSwitch;

    public BrandAwareSwitchListener(BrandAwareSwitch brandSwitch, int kind) {
        this.kind = kind;
        this.brandSwitch = brandSwitch;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // Forward the change to every listener registered on the switch.
                for (CompoundButton.OnCheckedChangeListener listener : (ArrayList<CompoundButton.OnCheckedChangeListener>) this.brandSwitch.checkedChangeListeners) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            default:
                // Only the switch and the new state are passed on here. The CompoundButton that
                // fired the event is dropped.
                BrandAwareSwitch.handleCheckedChanged(this.brandSwitch, isChecked);
                return;
        }
    }
}
