/*
 * Per-row state for a notification list entry: the bound view holder and notification, an injected
 * deep link handler and data mapper, and a subscription container shared with the view holder.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter

import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class NotificationItemPresenter @Inject constructor() {

    lateinit var viewHolder: NotificationItemViewHolder
    lateinit var notification: Notification

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var notificationDataMapper: NotificationDataMapper

    /**
     * Created once per presenter; the view holder clears it on recycle and then reuses it for the
     * next notification.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    interface View
}
