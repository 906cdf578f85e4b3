/*
 * Binds one notification row and injects its dependencies from the view component as soon as it is
 * constructed. A tap saves the notification as clicked, restyles the row through showPlaceholder
 * and passes the notification's deep link to the presenter's handler. The save is added to the
 * presenter's subscription container, so recycling the row cancels it.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeAndLog
import velrato.android.common.presentation.adapter.LifecycleBoundViewHolder
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter.NotificationItemPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderNotificationItemBinding
import javax.inject.Inject

class NotificationItemViewHolder(val itemBinding: ViewHolderNotificationItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root), LifecycleBoundViewHolder, NotificationItemPresenter.View {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: NotificationItemPresenter

    init {
        // Injection runs in the constructor, so imageLoader and presenter are set before any other
        // method of the holder can run.
        Injector.getViewComponent(itemView).injectNotificationItemViewHolder(this)
    }

    override fun recycle() {
        // clear() unsubscribes pending work but, unlike unsubscribe(), leaves the container usable
        // for the next bound notification.
        presenter.subscriptions.clear()
    }

    /**
     * A tap marks the notification as clicked (stored, and flagged dirty for the notification
     * sync), dims the row and opens the notification's deep link.
     */
    fun handleNotificationClick() {
        // presenter.notification must be assigned before a tap, or reading the lateinit property
        // throws.
        val notification = presenter.notification
        notification.clicked = true
        notification.dirty = true
        presenter.subscriptions.add(ReplaceNotifications(listOf(notification)).toSingle().applySchedulers().subscribeAndLog())
        showPlaceholder()
        presenter.deeplinkHandler.handleDeepLink(Uri.parse(notification.deeplink))
    }

    fun showPlaceholder() {
        itemBinding.notificationContent.alpha = 0.5f

        itemBinding.statusIcon.setImageResource(R.drawable.circle_empty)

        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bg_screen_secondary))
    }
}
