/*
 * Shows notifications as rows with a thumbnail, HTML-formatted text, a relative time and a read
 * state. The presenter assigns the list and triggers the redraw. Each bind points the row's own
 * presenter at the current notification and styles the row by whether it was clicked.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderNotificationItemBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class NotificationCenterAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids are off because timestamps are not unique: two notifications with the same
        // millisecond would share an id.
        setHasStableIds(false)
    }

    var notifications: List<Notification> = emptyList()

    override fun getItemCount(): Int = notifications.size

    override fun getItemId(position: Int): Long {
        return notifications[position].timestamp.getMillis()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemViewHolder {
        // The lazy value is inflated the first time it is read, which happens right away when it
        // is passed to the holder. Attaching the view is left to the RecyclerView.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return NotificationItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates NotificationItemViewHolder.
        val viewHolder = holder as NotificationItemViewHolder
        val notification = notifications[position]

        viewHolder.itemView.setOnClick { viewHolder.handleNotificationClick() }
        val imageLoaderBuilder = viewHolder.imageLoader
            .loadThumb(notification.notificationImage, ImageQualityPath.NOTIFICATION_THUMB_140_140)
        imageLoaderBuilder.centerCrop()
        imageLoaderBuilder.into(viewHolder.itemBinding.notificationImage)

        viewHolder.itemBinding.notificationText.text = Html.fromHtml(notification.notificationText, 24)

        // Computed against the current clock at bind time, so the text stays as it is until the
        // row is bound again. A minimum resolution of 0 allows the finest unit DateUtils offers.
        viewHolder.itemBinding.notificationTime.text = DateUtils.getRelativeTimeSpanString(
            notification.timestamp.getMillis(),
            System.currentTimeMillis(),
            0,
            DateUtils.FORMAT_ABBREV_ALL
        ).toString()

        // Reassigned on every bind so that a recycled holder's click handling acts on the
        // notification now at this position, not the one it showed before.
        viewHolder.presenter.viewHolder = viewHolder
        viewHolder.presenter.notification = notification

        // Both branches set the row's look, because a recycled holder may still carry the styling
        // of the previous notification it displayed.
        if (notification.clicked) {
            viewHolder.showPlaceholder()
        } else {
            with (viewHolder.itemBinding) {
                notificationContent.alpha = 1f
                statusIcon.setImageResource(R.drawable.circle_filled)
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.bg_screen_primary))
            }
        }
    }
}
