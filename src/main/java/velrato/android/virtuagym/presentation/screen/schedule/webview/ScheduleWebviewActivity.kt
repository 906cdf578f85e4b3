/*
 * Opens a ClubWebSchedule fragment as a staff schedule week view. It takes a schedule id and an
 * optional Timestamp from the launching intent. createFragment reads both extras into the public
 * fields and turns the date into a week path for the fragment. initContent injects
 * analyticsInteractor, which onResume uses to log a schedule web screen view. Because that field
 * is lateinit, injection must have run by then. The layout, system UI, inset handling and exit
 * animation match the flexible schedule activity.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityWebScheduleBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ScheduleWebviewActivity : FragmentWrapperActivity() {
    private val binding: ActivityWebScheduleBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebScheduleBinding.inflate(layoutInflater)
    }

    override val layoutId: Int = R.layout.activity_web_schedule

    /**
     * Both fields are overwritten in createFragment. Until then, openOnDate holds the time the
     * activity object was created.
     */
    var scheduleId: String? = null
    var openOnDate: Timestamp = Timestamp.now()

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun createFragment(): Fragment {
        // This is null when the extra is absent, and that null is passed on unchanged as
        // eventType.
        scheduleId = intent.getStringExtra("extra_schedule_id")
        // A missing extra gives null, so the cast to Timestamp? falls back to the current time.
        openOnDate = intent.getSerializableExtra("extra_schedule_open_on_date")
            as Timestamp? ?: Timestamp.now()
        return ClubWebSchedule().apply {
            staffSchedule = true
            homeButtonEnabled = true
            eventType = scheduleId
            // Builds "/week/" plus a zero-padded four-digit year, two-digit month and two-digit
            // day. Locale.ROOT keeps the digits ASCII on any device locale. SimpleDateFormat uses
            // the default time zone, so the chosen day follows the device's zone.
            specificDate = "/week/${SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.ROOT,
            ).format(Date(openOnDate.timeInMillis))}"
        }
    }

    override fun initContent() {
        Injector.getActivityComponent(this).injectScheduleWebviewActivity(this)
    }

    override fun setupToolbar() {
        useCustomToolbar = true
    }

    override fun finish() {
        super.finish()

        // Placed after super.finish so that the exit uses these animations.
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
