/*
 * Switches a branded raised button between a disabled and an enabled look when run, with the
 * action code choosing which.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ButtonStateUpdater implements Runnable {
    /**
     * 0 disables the button, and every other value enables it.
     */
    public final int action;
    public final BrandAwareRaisedButton button;

    @Override
    public final void run() {
        BrandAwareRaisedButton button = this.button;
        switch (this.action) {
            case 0: {
                // In the disabled state the button is not clickable, uses the disabled colours for
                // text and background tint, and has no elevation.
                button.setClickable(false);
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.button_text_disabled));
                ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), R.color.button_background_disabled)));
                button.setElevation(0.0f);
                return;
            }
            default: {
                button.setClickable(true);
                button.setTextColor(Color.WHITE);
                int accentColor = button.getAccentColor().getColor();
                // Rounded buttons take the primary colour; others keep the accent colour read just
                // above.
                if (button.isRounded) {
                    accentColor = button.getPrimaryColor().getColor();
                }
                ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(accentColor));
                // Elevation reuses the corner radius value.
                button.setElevation(button.cornerRadius);
                return;
            }
        }
    }

    public ButtonStateUpdater(BrandAwareRaisedButton button, int action) {
        this.action = action;
        this.button = button;
    }
}
