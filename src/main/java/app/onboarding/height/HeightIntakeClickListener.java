/*
 * Routes a click on one of the height intake screen's two inputs to the matching fragment handler,
 * using an integer code fixed at construction so one listener class serves both inputs.
 */
package app.onboarding.height;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment;

public final class HeightIntakeClickListener implements View.OnClickListener {
    // 0 handles the cm input click, any other value the imperial input click.
    public final int type;
    public final HeightIntakeFragment fragment;

    public HeightIntakeClickListener(HeightIntakeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0, such as 1, 2 or -1, goes to the imperial handler.
        switch (this.type) {
            case 0:
                this.fragment.onCmInputClicked();
                return;
            default:
                this.fragment.onImperialInputClicked();
                return;
        }
    }
}
