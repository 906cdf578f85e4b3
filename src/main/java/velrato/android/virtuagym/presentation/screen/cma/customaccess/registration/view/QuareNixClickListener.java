/*
 * Maps a click on the custom-access registration screen to the presenter of a
 * CmaCustomRegistrationActivity. Action 0 confirms, and any other code cancels.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view;

import android.view.View;


public final class QuareNixClickListener implements View.OnClickListener {

    public final int action;
    public final CmaCustomRegistrationActivity activity;

    public QuareNixClickListener(final CmaCustomRegistrationActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0: {
                // The presenter is fetched from the activity at click time, not cached when this
                // listener is built.
                activity.getPresenter().onConfirmClicked();
                return;
            }
            default: {
                activity.getPresenter().onCancelClicked();
                return;
            }
        }
    }

}
