/*
 * Shows a web page where a coach manually activates the selected client. After initContent injects
 * the dependencies, createFragment takes the client's member id from preferences and the
 * activation key from the launching intent, builds an invite path and turns it into an autologin
 * url. WebViewAuthFragment gets a null auth method, which its argument parsing turns into an empty
 * string, so it loads that url unchanged. onCreate adds a cancel button, status bar styling and
 * keyboard resizing.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.activate

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivateCoachClientWebViewActivity : FragmentWrapperActivity() {
    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    override fun initContent() {
        Injector.getActivityComponent(this).injectActivateCoachClientWebViewActivity(this)
    }

    override fun createFragment(): Fragment {
        // A missing preference gives 0; with member 42 and key abc the path is
        // /signup/invite/42-abc.
        val memberId = VelratoAppBase.prefs.getInt("selected_coach_client.member_id", 0).toLong()
        val activationKey = intent.getStringExtra("extra_activation_key")
        val webViewUrl = "/signup/invite/$memberId-$activationKey"
        val title = getString(R.string.activate_manually)
        // The generator must already be injected by initContent, or this lateinit access throws.
        val mobileUrl = autologinUrlGenerator.buildAutologinUrl(webViewUrl)

        val fragment = WebViewAuthFragment.newInstance(title, mobileUrl, null)
        fragment.onPageStartedListener = object : WebViewFragment.OnPageStartedListener {}
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCancel(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        keyboardHelper.attachToActivity(this)
    }

    companion object
}
