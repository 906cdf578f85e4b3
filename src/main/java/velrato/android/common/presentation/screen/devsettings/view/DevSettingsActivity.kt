package velrato.android.common.presentation.screen.devsettings.view

import android.app.Activity
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import android.widget.CheckBox
import velrato.android.common.VelratoAppBase
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.devsettings.presenter.DevSettingsPresenter
import velrato.android.features.common.databinding.ActivityDevSettingsBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Developer settings, opened from the login screens: the environment the app talks to (test
 * environment with its server, acceptance) and the login and account options for testing.
 */
class DevSettingsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: DevSettingsPresenter

    val settingsChangeHandler = SettingsChangeHandler()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDevSettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        CommonInjector.getActivityComponent(this).injectDevSettingsActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setTitle(R.string.dev_settings_title)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        val prefs = VelratoAppBase.prefs
        binding.useAcceptanceCheckBox.isChecked = prefs.getBoolean("dev.use_acceptance")
        binding.useTestCheckBox.isChecked = prefs.getBoolean("dev.usetest")
        binding.actAsUserCheckBox.isChecked = prefs.getBoolean("dev.act_as_user")
        binding.forceCmaAccessScreenCheckBox.isChecked = prefs.getBoolean("dev.force_cma_access_screen")
        binding.forceVgOauthAuthenticationCheckBox.isChecked = prefs.getBoolean("dev.force_vg_oauth_authentication")
        binding.testServerInput.setText(prefs.getStringWithDefault("dev.test_server_id", ""))

        // The listeners are set after the stored values, so showing them writes nothing.
        writeOnChange(binding.useAcceptanceCheckBox, "dev.use_acceptance")
        // dev.usetest (with dev.test_server_id below) points the app at the test server.
        writeOnChange(binding.useTestCheckBox, "dev.usetest")
        writeOnChange(binding.actAsUserCheckBox, "dev.act_as_user")
        writeOnChange(binding.forceCmaAccessScreenCheckBox, "dev.force_cma_access_screen")
        writeOnChange(binding.forceVgOauthAuthenticationCheckBox, "dev.force_vg_oauth_authentication") { enabled ->
            // Only enabling the forced OAuth option triggers the follow-up; turning it off only
            // stores the preference.
            if (enabled) {
                onForceOAuthAuthenticationEnabled()
            }
        }
        binding.testServerInput.doAfterTextChanged { text ->
            settingsChangeHandler.onSettingChanged()
            prefs.putString("dev.test_server_id", text?.toString()?.trim().orEmpty())
        }
    }

    /**
     * Writes [prefKey] each time [checkBox] changes; the change handler is told first.
     */
    private fun writeOnChange(checkBox: CheckBox, prefKey: String, afterWrite: (Boolean) -> Unit = {}) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            settingsChangeHandler.onSettingChanged()
            VelratoAppBase.prefs.putBoolean(prefKey, isChecked)
            afterWrite(isChecked)
        }
    }

    /**
     * The login screens read the forced OAuth flag when the user logs in, so nothing more is
     * needed here.
     */
    fun onForceOAuthAuthenticationEnabled() {
    }

    /**
     * A changed setting is reported back to the screen that opened this one (RESULT_OK).
     */
    override fun finish() {
        if (settingsChangeHandler.hasChanges) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Told before each developer setting is written.
     */
    class SettingsChangeHandler {
        var hasChanges = false
            private set

        fun onSettingChanged() {
            hasChanges = true
        }
    }
}
