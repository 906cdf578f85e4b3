/*
 * Writes developer switches to boolean preferences when a compound button is toggled. Each
 * listener instance covers one switch, chosen by kind. Every change first notifies the screen's
 * settings change handler and then stores the new checked state under that switch's key through
 * the app companion.
 */
package app.devsettings.listener;

import android.widget.CompoundButton;

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity;

public final class DevSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which developer setting is toggled.
    public final int kind;
    public final DevSettingsActivity activity;

    public DevSettingsCheckedListener(DevSettingsActivity devSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = devSettingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DevSettingsActivity devSettingsActivity = this.activity;
        // Kinds 0 to 3 map to the use_acceptance, usetest, act_as_user and force_cma_access_screen
        // keys. Any other value is treated as the force_vg_oauth_authentication switch.
        switch (this.kind) {
            case 0:
                devSettingsActivity.getSettingsChangeHandler().onSettingChanged();
                ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "dev.use_acceptance", isChecked);
                return;
            case 1:
                devSettingsActivity.getSettingsChangeHandler().onSettingChanged();
                ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "dev.usetest", isChecked);
                return;
            case 2:
                devSettingsActivity.getSettingsChangeHandler().onSettingChanged();
                ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "dev.act_as_user", isChecked);
                return;
            case 3:
                devSettingsActivity.getSettingsChangeHandler().onSettingChanged();
                ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "dev.force_cma_access_screen", isChecked);
                return;
            default:
                devSettingsActivity.getSettingsChangeHandler().onSettingChanged();
                ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "dev.force_vg_oauth_authentication", isChecked);
                // Only switching this on triggers the screen's extra OAuth handling. Switching it
                // off just saves false, and nothing else is called for the disabled state.
                if (isChecked) {
                    devSettingsActivity.onForceOAuthAuthenticationEnabled();
                }
                return;
        }
    }
}
