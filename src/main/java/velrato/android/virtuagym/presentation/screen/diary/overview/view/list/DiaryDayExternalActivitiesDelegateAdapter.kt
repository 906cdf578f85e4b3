/*
 * Binds a diary list row that summarizes a day's external activities. The delegate adapter
 * inflates the row, and each bind copies a DiaryExternalActivitiesItem into the holder's views. A
 * bind sets the pluralized title and switches between a single-activity subtitle and a strip of
 * thumbnails. It also plays a check-mark animation and shows the origin and heart-rate icons. Each
 * holder injects its own ImageLoader when it is built, and it keeps the bound item so a card click
 * can pass that item to the diary listener.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryExternalActivitiesItem
import velrato.virtuagym.client.android.databinding.ViewHolderDiaryExternalActivitiesBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DiaryDayExternalActivitiesDelegateAdapter(
    private val listener: DiaryAdapter.Listener
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ViewHolder(ViewHolderDiaryExternalActivitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).apply {
            (item as DiaryExternalActivitiesItem).let { externalActivity ->
                this.item = externalActivity

                val card = binding.card
                setKeylineMargin(card, externalActivity.isFullGrid)

                val title = binding.title
                val subtitle = binding.subtitle
                val activityList = binding.activityList
                val icon = binding.icon
                val doneIcon = binding.doneIcon
                val heartRateIcon = binding.heartRateIcon

                val resources = itemView.resources
                // The plural form is picked from the count, so counts of 1 and 3 can yield
                // different wording from the same resource.
                val text = resources.getQuantityString(
                    velrato.android.virtuagym.pro.huxsport.R.plurals.external_activities,
                    externalActivity.amountOfExternalActivities
                )
                title.text = text

                subtitle.run {
                    // The subtitle shows the single activity's name for counts of 1 or less and is
                    // hidden for 2 or more.
                    if (externalActivity.amountOfExternalActivities > 1) {
                        setGone()
                    } else {
                        this.text = externalActivity.externalActivityName
                        setVisible()
                    }
                }

                activityList.run {
                    // The thumbnail strip is hidden only at exactly 1, so a count of 0 shows both
                    // the subtitle and the strip.
                    if (externalActivity.amountOfExternalActivities == 1) {
                        setGone()
                    } else {
                        setVisible()
                        // Clearing first keeps a recycled holder from stacking the previous item's
                        // thumbnails onto this one's.
                        removeAllViews()
                        externalActivity.thumbs.forEachIndexed { index, image ->
                            if (index < MAX_THUMBS) {
                                val imageView = ImageView(itemView.context)
                                imageLoader
                                    .loadThumb(image, ImageQualityPath.ACTIVITY_THUMB_180_180)
                                    .resizeToThumbHeight()
                                    .setErrorResource(velrato.android.virtuagym.pro.huxsport.R.drawable.ic_activity_default)
                                    .into(imageView)
                                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                imageView.adjustViewBounds = true
                                addView(imageView)
                            }
                        }
                    }
                }
                // Animate the check mark
                if (doneIcon.visibility == View.GONE) {
                    // No code here sets the icon back to GONE, so once a holder has played the
                    // animation, later binds of that holder skip it.
                    doneIcon.setVisible()
                    // Start state is invisible and half size; after a 250 ms delay it grows to
                    // full size, and the overshoot briefly pushes it past 1x before it settles.
                    doneIcon.alpha = 0F
                    doneIcon.scaleX = 0.5F
                    doneIcon.scaleY = 0.5F

                    val sparkles = binding.sparkles
                    sparkles.setVisible()
                    // Zero scale keeps the sparkles from showing during their start delay.
                    sparkles.scaleX = 0F
                    sparkles.scaleY = 0F
                    sparkles.alpha = 1F

                    doneIcon.animate()
                        .alpha(1F)
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(400)
                        .setInterpolator(OvershootInterpolator(3f))
                        .setStartDelay(250)
                        .start()

                    sparkles.animate()
                        .alpha(0F)
                        .scaleX(1.8F)
                        .scaleY(1.8F)
                        .setDuration(800)
                        .setInterpolator(DecelerateInterpolator())
                        .setStartDelay(300)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                                // When the animation actually starts, after the 300 ms delay, the
                                // sparkles jump to 0.3 scale, then expand to 1.8 while fading from
                                // alpha 1 to 0 over 800 ms.
                                sparkles.scaleX = 0.3F
                                sparkles.scaleY = 0.3F
                            }
                        })
                        .start()
                }

                // With no external origin the icon is hidden, so a recycled holder does not
                // show the previous item's origin icon.
                icon.setGone()
                externalActivity.externalOrigin?.let {
                    icon.run {
                        setImageResource(ExternalOriginResources.getIconResource(it))
                        setVisible()
                    }
                }

                // Both branches set visibility, so a recycled holder does not keep the previous
                // item's heart-rate icon.
                if (externalActivity.trainingSessionHasHeartRate) {
                    heartRateIcon.setVisible()
                } else {
                    heartRateIcon.setGone()
                }

                // The item bound to this holder is handed to the diary's click handling.
                card.setOnClickListener { listener.onItemClick(this@apply.item) }
            }
        }
    }

    inner class ViewHolder(
        val binding: ViewHolderDiaryExternalActivitiesBinding
    ) : DiaryDayViewHolder(binding.root) {

        /**
         * Filled by the injector call in init, which runs when the holder is built and so before
         * any bind loads thumbnails.
         */
        @Inject
        lateinit var imageLoader: ImageLoader

        init {
            Injector.getViewComponent(itemView).injectDiaryDayExternalActivitiesViewHolder(this)
        }

        /**
         * Set at the start of each bind; the click lambda reads it at click time, so a tap always
         * reports the most recently bound item.
         */
        lateinit var item: DiaryExternalActivitiesItem
    }

    companion object {
        /**
         * Upper bound on the thumbnail views added per row.
         */
        const val MAX_THUMBS = 7
    }
}
