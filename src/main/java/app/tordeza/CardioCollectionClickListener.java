/*
 * Turns a click into one of four callbacks on a CardioDataCollectionView's listener. The callback
 * is chosen by an integer action code fixed at construction: 0 is distance, 1 is calories, 2 is
 * speed, and any other value is duration.
 */
package app.tordeza;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;

public final class CardioCollectionClickListener implements View.OnClickListener {

    /**
     * Selects which listener callback onClick fires. It is final, so one instance always reports
     * the same field.
     */
    public final int action;
    public final CardioDataCollectionView view;

    public CardioCollectionClickListener(final CardioDataCollectionView view, final int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0: {
                // The listener is read from the view when the click happens, not when this object
                // is built, so a listener set or cleared later is honoured. A null listener makes
                // the click a silent no-op.
                CardioDataCollectionView.Listener listener = view.listener;
                if (listener != null) {
                    listener.onDistanceClicked();
                }
                return;
            }
            case 1: {
                CardioDataCollectionView.Listener listener = view.listener;
                if (listener != null) {
                    listener.onCaloriesClicked();
                }
                return;
            }
            case 2: {
                CardioDataCollectionView.Listener listener = view.listener;
                if (listener != null) {
                    listener.onSpeedClicked();
                }
                return;
            }
            // Any code other than 0, 1 or 2, negative values included, lands here and reports a
            // duration click.
            default: {
                CardioDataCollectionView.Listener listener = view.listener;
                if (listener != null) {
                    listener.onDurationClicked();
                }
                return;
            }
        }
    }
}
