/*
 * Loads the newest notifications from the local database into the notification center screen.
 * loadNotifications builds a query and runs it as an Rx single. It maps the cursor rows to
 * entities and, on success, replaces the adapter's list and ends the refresh spinner.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class NotificationCenterPresenter @Inject constructor() : ScreenPresenter() {

    interface View

    /**
     * Must be set before loadNotifications runs, because the success callback reaches the adapter
     * and refresh state through it.
     */
    lateinit var view: NotificationCenterActivity

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var notificationDataMapper: NotificationDataMapper

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Clearing this unsubscribes every pending load, so a result that arrives afterwards is not
     * delivered to the screen.
     */
    val subscriptions = CompositeSubscription()

    fun loadNotifications() {
        // Selects rows whose deleted column equals 0, newest timestamp first, capped at 50, so
        // notifications past the first 50 are never shown.
        val builder = velrato.android.common.data.db.QueryHelpers.selectAll()
        builder.from("notification")
        builder.where("deleted")
        builder.equalTo(0)
        builder.orderBy("timestamp DESC")
        builder.limit(50)
        val query = builder.build()
        val single = velrato.android.common.data.db.QueryHelpers.runQuery(query)

        subscriptions.add(
            RxJavaExtensionsUtils.subscribeOnSuccess(
                RxJavaExtensionsUtils.applySchedulers(
                    single.map(MapCursorToEntitiesFunction(notificationRepository.notificationMapper))
                )
            ) { notifications ->
                view.adapter.notifications = notifications
                // The whole list is swapped, so a full redraw is requested rather than per-item
                // changes.
                view.adapter.notifyDataSetChanged()
                view.stopRefreshing()
            }
        )
    }
}
