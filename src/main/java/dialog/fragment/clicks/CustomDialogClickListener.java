/*
 * Routes a click on a custom dialog button to one of the dialog fragment's static button handlers.
 * It passes along the fragment, the stored Function0 and the clicked view.
 */
package dialog.fragment.clicks;

import android.view.View;

import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment;

import kotlin.jvm.functions.Function0;

public final class CustomDialogClickListener implements View.OnClickListener {
    // Selects which dialog button handler runs
    public final int classId;
    public final CustomDialogFragment fragment;
    /**
     * Passed unchanged to whichever handler is chosen; this class never invokes it itself.
     */
    public final Function0 listener;

    public CustomDialogClickListener(CustomDialogFragment customDialogFragment, Function0 listener, int classId) {
        this.classId = classId;
        this.fragment = customDialogFragment;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // classId 0 maps to the positive handler and 1 to the negative handler. Any other value
        // maps to the neutral handler.
        switch (this.classId) {
            case 0:
                CustomDialogFragment.onPositiveButtonClicked(this.fragment, this.listener, view);
                return;
            case 1:
                CustomDialogFragment.onNegativeButtonClicked(this.fragment, this.listener, view);
                return;
            default:
                CustomDialogFragment.onNeutralButtonClicked(this.fragment, this.listener, view);
                return;
        }
    }
}
