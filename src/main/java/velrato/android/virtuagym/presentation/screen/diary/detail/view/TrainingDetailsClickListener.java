/*
 * Routes button taps on the training details screen to the activity's presenter. The listener
 * holds the activity rather than the presenter, so getPresenter() is called again on every tap.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view;

import android.view.View;

import velrato.android.common.data.analytics.AnalyticsScreen;

/**
 * A single listener class for several buttons; the button code chosen at construction decides which
 * presenter handler runs.
 */
public final class TrainingDetailsClickListener implements View.OnClickListener {
   public final int buttonCode;
   public final TrainingDetailsActivity target;

   public TrainingDetailsClickListener(TrainingDetailsActivity target, int buttonCode) {
      this.buttonCode = buttonCode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      TrainingDetailsActivity activity = this.target;
      // Code 0 sends true with the TRAINING_DETAILS analytics screen. Code 1 calls the secondary
      // handler, and code 2 and any other value, such as 7 or -1, call handleOptionsClick.
      switch (this.buttonCode) {
         case 0:
            activity.getPresenter().handleActionClick(true, AnalyticsScreen.TRAINING_DETAILS);
            break;
         case 1:
            activity.getPresenter().handleSecondaryClick();
            break;
         case 2:
            activity.getPresenter().handleOptionsClick();
            break;
         default:
            activity.getPresenter().handleOptionsClick();
      }

   }
}
