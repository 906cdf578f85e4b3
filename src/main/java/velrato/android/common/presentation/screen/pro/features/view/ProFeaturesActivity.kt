/*
 * Shows the PRO features screen. It sets an optional message from the launching intent and wires
 * the close and become-PRO buttons, then fades in the header before the content. The presenter
 * gets this activity as its view once injection has run. A RESULT_OK from the pricing screen under
 * REQUEST_CODE_PRICING finishes this activity.
 */
package velrato.android.common.presentation.screen.pro.features.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import app.pro.listeners.ProFeaturesClickListener
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.pro.features.presenter.ProFeaturesPresenter
import velrato.android.features.common.databinding.ActivityProFeaturesBinding
import javax.inject.Inject

/**
 * What PRO offers, for users without a primary club; its button leads to the prices
 * (ProPricingActivity), and a completed purchase closes this screen too.
 */
class ProFeaturesActivity : BaseActivity(), ProFeaturesPresenter.View {

    @Inject
    lateinit var presenter: ProFeaturesPresenter

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProFeaturesBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before the next line, which uses the lateinit presenter.
        CommonInjector.getActivityComponent(this).injectProFeaturesActivity(this)
        presenter.view = this
        setSystemUI(SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)

        // The message that led here (e.g. why a feature needs PRO), when the caller gave one.
        val proMessage = intent.getIntExtra(EXTRA_PRO_MESSAGE, 0)
        // The extra is a string resource id; 0, the default when the extra is missing, hides the
        // message view.
        if (proMessage != 0) {
            binding.proMessage.setText(proMessage)
        } else {
            binding.proMessage.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener(ProFeaturesClickListener(this, 0))
        binding.becomeProButton.setOnClickListener(ProFeaturesClickListener(this, 1))

        // The header fades in first; the features follow when it is done.
        binding.content.visibility = View.INVISIBLE
        val headerAnimation = AlphaAnimation(0f, 1f).apply { duration = FADE_DURATION }
        headerAnimation.setAnimationListener(ProFeaturesActivityShowProFeaturesContentClosure(this))
        binding.header.startAnimation(headerAnimation)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result under code 25 closes this screen; a cancelled pricing screen leaves it
        // open.
        if (requestCode == REQUEST_CODE_PRICING && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        const val EXTRA_PRO_MESSAGE = "pro_message"
        const val REQUEST_CODE_PRICING = 25
        private const val FADE_DURATION = 300L

        /**
         * Alpha is set to 0 before the view becomes visible, so it never shows at full opacity
         * before the fade; startDelay postpones the 300 ms fade.
         */
        fun fadeIn(view: View, startDelay: Long) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setStartDelay(startDelay).setDuration(FADE_DURATION).start()
        }
    }
}
