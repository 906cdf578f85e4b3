/*
 * Routes taps on the month calendar bottom sheet to one of three actions, fixed per instance by
 * variant: step back a month, confirm, or step forward a month. Several views can share one
 * content object while each listener carries its own variant.
 */
package app.dispatch2;

import android.view.View;

import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetContent;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment;

public final class MonthCalendarClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions this instance performs.
    public final int variant;
    public final MonthCalendarBottomSheetContent content;

    public MonthCalendarClickListener(MonthCalendarBottomSheetContent monthCalendarBottomSheetContent, int variant) {
        this.variant = variant;
        this.content = monthCalendarBottomSheetContent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                MonthCalendarBottomSheetContent.goToPreviousMonth(this.content);
                return;
            case 1:
                // The listener is read on each tap, so one attached after this listener was built
                // is still used.
                MonthCalendarBottomSheetFragment.Listener listener = this.content.listener;
                // With no listener attached, the confirm tap is silently dropped.
                if (listener != null) {
                    listener.onConfirmed();
                    return;
                }
                return;
            // Any variant other than 0 or 1 moves to the next month.
            default:
                MonthCalendarBottomSheetContent.goToNextMonth(this.content);
                return;
        }
    }
}
