/*
 * Turns a schedule event item into a list row. onCreateViewHolder inflates the row layout into a
 * holder that carries the click listener and an injected image loader. onBindViewHolder then fills
 * that row from the item's event: click handler, activity and instructor images, title, start time
 * with duration, instructor text, and one status line whose text and color come from the first
 * matching case. Visibility and alpha are set in both directions on each bind, because holders are
 * recycled across items.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderScheduleEventItemBinding

class ScheduleEventItemDeletegateAdapter(private val eventItemListener: ScheduleEventItemViewHolder.EventItemListener) :
    ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder constructor reads the lazy delegate straight away, so the layout is inflated
        // during this call. attachToRoot is false so RecyclerView can add the view itself.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderScheduleEventItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_schedule_event_item, parent, false)
            )
        }
        return ScheduleEventItemViewHolder(binding, eventItemListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // These casts throw ClassCastException if another holder or item type reaches this
        // adapter.
        holder as ScheduleEventItemViewHolder
        item as ScheduleEventItem
        with(holder.binding) {

            // Set on every bind so a recycled row reports the item it now shows, not the one it
            // was created for.
            root.setOnClickListenerWithDelay(500) { holder.listener.onEventItemClicked(item) }

            val event = item.event

            // The default activity image is replaced by the local fallback image
            if (!event.activityDefinition?.maleThumbId.isNullOrEmpty() && event.activityDefinition?.maleThumbId != "/images/default-act-image.jpg"
            ) {
                // Only a non-empty, non-default thumb id is fetched. If that fetch fails, the
                // error resource shows the same fallback image used by the else branch.
                holder.imageLoader.loadThumb(
                    event.activityDefinition?.maleThumbId,
                    ImageQualityPath.SCHEDULE_STILL_600_600
                ).centerCrop()
                    .setErrorResource(R.drawable.event_fallback_image)
                    .into(eventImage)
            } else {
                eventImage.setImageResource(R.drawable.event_fallback_image)
            }

            eventTitle.text = event.activityDefinition?.name

            // The time format follows the device's 12- or 24-hour setting, so the same start shows
            // as 6:30 PM or 18:30.
            val timeFormat = DateFormat.getTimeFormat(holder.itemView.context)

            var dateToDisplay = timeFormat.format(event.startTimestamp.toDate())
            // The duration is the whole minutes from start to end.
            val durationMinutes = ((event.endTimestamp.toSeconds() - event.startTimestamp.toSeconds()) / 60).toInt()
            // Integer division drops leftover seconds: a start at 1000 s and an end at 3730 s give
            // 2730 / 60 = 45 minutes.
            val durationString = holder.itemView.context.getString(R.string.duration_minute_short, durationMinutes)
            dateToDisplay += " \u2022 $durationString" // Adds a bullet point between the time and the duration

            eventDuration.text = dateToDisplay

            // With no instructors the string stays empty and the view is hidden. Two or more
            // instructors show one generic label instead of names.
            var instructorString = ""
            val instructorCount = event.instructors.size
            if (instructorCount > 1) {
                instructorString = holder.itemView.resources.getString(R.string.multiple_instructors)
            } else if (instructorCount == 1) {
                instructorString = event.instructors.first().name
            }

            eventInstructor.text = instructorString
            if (instructorString.isNotEmpty()) {
                eventInstructor.setVisible()
            } else {
                eventInstructor.setGone()
            }

            // The photo value is either a full https URL, loaded as is, or a server id resolved by
            // loadThumb at the 220 size. The overlay is hidden when there is no first instructor
            // or no photo.
            if (!event.instructors.isNullOrEmpty() && !event.instructors.first().photoServerId.isNullOrEmpty()) {
                val firstInstructor = event.instructors.first()
                val picture = firstInstructor.photoServerId!!
                when {
                    picture.startsWith("https://") -> {
                        holder.imageLoader
                            .load(picture)
                            .setErrorResource(R.drawable.ic_gender_neutral)
                            .centerCrop()
                            .into(instructorImage)
                    }
                    else -> {
                        holder.imageLoader
                            .loadThumb(picture, ImageQualityPath.COACH_HOME_THUMB_220_220)
                            .setErrorResource(R.drawable.ic_gender_neutral)
                            .centerCrop()
                            .into(instructorImage)
                    }
                }
                instructorOverlay.setVisible()

            } else {
                instructorOverlay.setGone()
            }

            val maxAttendees = event.maxParticipants
            // The event counts as full only when a positive limit exists and has been reached,
            // e.g. a limit of 20 with 20 participants. A limit of 0 never counts as full.
            val isFull = maxAttendees != null && maxAttendees <= event.participantsAmount && maxAttendees > 0
            val currentTime = Timestamp.Factory.now().toSeconds()
            // Both tests are strict. At exactly the start second the event is not yet in progress,
            // and at exactly the end second it is neither in progress nor completed.
            val isCurrentTime = currentTime > event.startTimestamp.toSeconds() && currentTime < event.endTimestamp.toSeconds()
            val eventIsCompleted = currentTime > event.endTimestamp.toSeconds()

            var statusString = ""
            // Cases are checked in order and the first match wins. Timing beats booking state, so
            // a booked event that has ended shows as completed, not joined.
            val statusColor: Int = when {
                isCurrentTime -> {
                    statusString = holder.itemView.resources.getString(R.string.in_progress)
                    R.color.info
                }

                eventIsCompleted -> {
                    statusString = holder.itemView.resources.getString(R.string.completed)
                    R.color.fg_text_secondary
                }

                event.isBooked -> {
                    statusString = holder.itemView.resources.getString(R.string.joined)
                    R.color.positive
                }

                // A member on the waiting list sees the waiting-list text while the event is full
                // and the spot-available text once it is not, both in the warning color.
                event.isMemberOnWaitingList -> {
                    statusString = when {
                        isFull -> {
                            holder.itemView.resources.getString(R.string.on_waiting_list)
                        }
                        else -> {
                            holder.itemView.resources.getString(R.string.spot_available)
                        }
                    }
                    R.color.warning
                }

                isFull -> {
                    statusString = holder.itemView.resources.getString(R.string.full)
                    R.color.error
                }

                // For 12 of 20 places this yields "12/20" plus the lowercased participants string.
                // A zero limit falls through to an empty, hidden status.
                !event.shouldHideParticipantsAmount && event.maxParticipants > 0 -> {
                    val participants = holder.itemView.resources.getString(R.string.participants).lowercase(Language.supportedLocale)
                    statusString = "${event.participantsAmount}/${event.maxParticipants} $participants"
                    R.color.fg_text_secondary
                }

                else -> R.color.fg_text_secondary
            }

            eventParticipants.text = statusString
            eventParticipants.setTextColor(ContextCompat.getColor(holder.itemView.context, statusColor))
            if (statusString.isNotEmpty()) {
                eventParticipants.setVisible()
            } else {
                eventParticipants.setGone()
            }

            // Completed rows are dimmed child by child. The else branch restores full opacity so a
            // recycled row does not stay dimmed.
            if (eventIsCompleted) {
                rootLayout.children.forEach {
                    it.alpha = 0.3f
                }
            } else {
                rootLayout.children.forEach {
                    it.alpha = 1.0f
                }
            }
        }
    }
}
