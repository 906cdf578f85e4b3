/*
 * Forwards slider moves on the level intake screen to the fragment as the selected fitness level,
 * as an int.
 */
package level;

import com.google.android.material.slider.Slider;

import velrato.android.virtuagym.presentation.screen.onboarding.level.view.LevelIntakeFragment;

public final class LevelSliderListener implements Slider.OnChangeListener {
    public final LevelIntakeFragment fragment;

    public LevelSliderListener(LevelIntakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Only changes made by the user update the selected level.
        if (fromUser) {
            // The cast truncates toward zero, so a value of 2.9 selects level 2.
            this.fragment.onFitnessLevelSelected((int) value);
        }
    }
}
