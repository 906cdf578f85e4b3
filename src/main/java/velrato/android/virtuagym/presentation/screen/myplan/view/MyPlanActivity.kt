/*
 * Hosts the plan screen: a toolbar over a scroll view holding a habit plan card, a nutrition plan
 * card and a device widget, all reached through one view binding. `onCreate` inflates the layout,
 * injects dependencies and styles the toolbar and system bars. Each `onResume` logs a screen view
 * and refreshes the cards, and `onPause` disconnects the widget's device controller. `finish` adds
 * a slide-out animation.
 */
package velrato.android.virtuagym.presentation.screen.myplan.view

import android.os.Bundle
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityMyPlanBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class MyPlanActivity : BaseActivity() {

    /**
     * Built on first access, which is the `setContentView` call in `onCreate`; lazy mode `NONE`
     * skips locking, so it must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMyPlanBinding.inflate(layoutInflater) }

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun finish() {
        super.finish()
        // Called after `super.finish()` so this transition replaces the default exit animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Must run before `onResume`, which reads the lateinit `analyticsInteractor`.
        Injector.getActivityComponent(this).injectMyPlanActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setTitle(R.string.my_plan)

        binding.toolbar.setStatusBarPadding()
        // Links the toolbar to the scroll view's scroll position.
        binding.scrollView.bindScrollListener(binding.toolbar)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with `showWidget()` in `onResume`, so the device link is only held while the
        // screen is in the foreground.
        binding.fenbeFen.becomeProController.disconnect()
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.MY_PLAN)
        // These cards refresh on every resume, so changes made on other screens appear when the
        // user returns.
        binding.habitPlanCard.refresh()
        binding.fenbeFen.showWidget()
        binding.nutritionPlanCard.updateVisibility()
    }

    companion object
}
