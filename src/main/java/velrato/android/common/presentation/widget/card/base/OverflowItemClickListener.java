/*
 * Bridges a card's overflow listener to a dialog click callback: each click dismisses the dialog,
 * then forwards the clicked item's index to the wrapped listener.
 */
package velrato.android.common.presentation.widget.card.base;

import android.content.DialogInterface;

public final class OverflowItemClickListener implements DialogInterface.OnClickListener {
    public final BaseCardView.OnOverflowClickListener overflowListener;

    public OverflowItemClickListener(BaseCardView.OnOverflowClickListener overflowListener) {
        this.overflowListener = overflowListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog closes even if the forwarded call throws.
        dialog.dismiss();
        overflowListener.getListener().onItemClicked(which);
    }
}
