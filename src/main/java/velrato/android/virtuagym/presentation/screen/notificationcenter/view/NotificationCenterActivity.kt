/*
 * Hosts the notification center screen. onCreate sets up the layout, injection, toolbar and list,
 * hands itself to the presenter, starts the first load and marks every notification as viewed.
 * Swipe-to-refresh reloads through the presenter, onResume records a screen view, and onDestroy
 * clears the presenter's subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.subscribeAndLog
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.db.notification.operation.MarkAllNotificationsViewed
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityNotificationCenterBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class NotificationCenterActivity : BaseActivity(), NotificationCenterPresenter.View {

    companion object

    @Inject
    lateinit var presenter: NotificationCenterPresenter

    @Inject
    lateinit var adapter: NotificationCenterAdapter

    private val binding: ActivityNotificationCenterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationCenterBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation on the main thread, which is why the
        // non-synchronized lazy mode is enough.
        setContentView(binding.root)

        // Fills the injected fields, so the presenter exists before the refresh listener and the
        // initial load below use it.
        Injector.getActivityComponent(this).injectNotificationCenterActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.notification_center_title)
        displayBackArrow(binding.toolbar)
        UIExtensionsUtils.setStatusBarPadding(binding.toolbar)
        UIExtensionsUtils.bindElevationOnScroll(binding.recyclerView, binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadNotifications() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The presenter writes results into this adapter field, so the instance assigned here is
        // the same one the RecyclerView displays.
        adapter = NotificationCenterAdapter()
        binding.recyclerView.adapter = adapter
        UIExtensionsUtils.setWindowInsetsListener(binding.recyclerView)

        // Must come before loadNotifications, because the presenter's success callback
        // dereferences view.
        presenter.view = this
        presenter.loadNotifications()
        // Marking all as viewed shares the presenter's subscriptions, so it is released together
        // with the load when the screen is destroyed.
        presenter.subscriptions.add(
            RxJavaExtensionsUtils.applySchedulers(MarkAllNotificationsViewed().toSingle()).subscribeAndLog()
        )
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so each resume counts as a separate screen view.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.NOTIFICATION_CENTER)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases pending loads on destroy; a refresh started later still works because new
        // subscriptions can be added after this call.
        presenter.subscriptions.clear()
    }

    override fun finish() {
        super.finish()
        // Applied after finishing so the screen closes with a slide out to the right instead of
        // the default transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Called by the presenter when a load succeeds, which hides the spinner that a pull-to-refresh
     * started.
     */
    fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
