/*
 * Hosts a ClubFlexibleSchedule fragment, with its own toolbar shown, inside an activity that uses
 * a custom toolbar, a white status bar and inset margins on its content frame. createFragment,
 * initContent and setupToolbar override FragmentWrapperActivity hooks. initContent injects
 * analyticsInteractor, which onResume uses to record a schedule web screen view. Because that
 * field is lateinit, injection must run before onResume, or the access throws. Closing the
 * activity plays a slide-out-to-right transition.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityWebScheduleBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class FlexibleScheduleWebviewActivity : FragmentWrapperActivity() {
    /**
     * The binding is inflated on its first access in onCreate. NONE skips locking, so it must only
     * be touched from the main thread.
     */
    private val binding: ActivityWebScheduleBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebScheduleBinding.inflate(layoutInflater)
    }

    override val layoutId: Int = R.layout.activity_web_schedule

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun createFragment(): Fragment {
        return ClubFlexibleSchedule().apply {
            showToolbar = true
        }
    }

    override fun initContent() {
        Injector.getActivityComponent(this).injectFlexibleScheduleWebviewActivity(this)
    }

    override fun setupToolbar() {
        useCustomToolbar = true
    }

    override fun finish() {
        super.finish()

        // This call comes after super.finish so that the exit uses these animations instead of the
        // default ones.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        binding.contentFrame.setWindowInsetsMargin()
    }

    override fun onResume() {
        super.onResume()

        analyticsInteractor.trackScreenView(AnalyticsScreen.SCHEDULE_WEB)
    }

    companion object {
    }
}
