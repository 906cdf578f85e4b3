/*
 * Binds a diary workout entry into a card with a thumbnail, title, progress subtitle, multi-day
 * label, done checkmark, overflow menu and heart-rate icon. Each ViewHolder gets its ImageLoader
 * injected when it is built and keeps the last bound item, so the click listeners read whatever
 * item the view currently shows. Views are recycled, so every optional element is shown or hidden
 * on each bind. Only holders made by this adapter and DiaryWorkoutItem values may be passed to the
 * bind method, because both are cast without a check.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener as setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderDiaryWorkoutItemBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class DiaryDayWorkoutDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy delegate is read on the return line, so the layout is inflated at once;
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderDiaryWorkoutItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return ViewHolder(binding)
    }

    /**
     * Both casts throw ClassCastException if this delegate is handed another holder or item type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).item = item as DiaryWorkoutItem
        val thumbnail = holder.itemBinding.backgroundPicture

        holder.setKeylineMargin(holder.itemBinding.card, item.isFullGrid)

        // An empty thumb id goes straight to the bundled fallback drawable; otherwise the image is
        // loaded at 1280x720, center-cropped, with the same fallback on error.
        if (holder.item.planThumbId.isEmpty()) {
            thumbnail.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, R.drawable.workout_fallback_image))
        } else {
            holder.imageLoader
                .loadThumb(holder.item.planThumbId, ImageQualityPath.IMAGE_1280_720)
                .centerCrop()
                .setErrorResource(R.drawable.workout_fallback_image)
                .into(thumbnail)
        }

        holder.itemBinding.title.text = holder.item.planName
        // With 3 of 5 activities done, the text "3/5" is inserted into the string resource.
        holder.itemBinding.subtitle.text = holder.itemView.resources.getString(R.string.training_details_activities_done, "${holder.item.amountOfDoneActivities}/${holder.item.amountOfActivities}")

        val multipleDaysIcon = holder.itemBinding.multipleDaysIcon
        val multipleDaysText = holder.itemBinding.multipleDaysText

        // Only plans longer than one day show the day label; current day 2 of 4 with dayName
        // "Legs" gives the capitalized day string followed by " 2/4 · Legs".
        if (holder.item.planTotalDays > 1) {
            var dayText = StringBuilder(
                holder.itemView.resources.getString(R.string.day).capitalize())
                .append(" ")
                .append(holder.item.planCurrentDay)
                .append("/")
                .append(holder.item.planTotalDays)
                .toString()

            // A null or empty dayName leaves only the day counter.
            if (!holder.item.dayName.isNullOrEmpty()) {
                dayText = StringBuilder(dayText).append(" · ")
                    .append(holder.item.dayName)
                    .toString()
            }

            multipleDaysText.text = dayText
            multipleDaysText.setVisible()
            multipleDaysIcon.setVisible()
        } else {
            // Hiding both views here clears a label left over from an item this recycled view
            // showed before.
            multipleDaysText.setGone()
            multipleDaysIcon.setGone()
        }

        val checkmark = holder.itemBinding.doneIcon
        if (item.isDone) {
            // The animation runs only when the checkmark is GONE, so rebinding a view whose
            // checkmark is already visible skips it.
            if (checkmark.visibility == View.GONE) {
                checkmark.setVisible()

                // Set initial states
                checkmark.alpha = 0f
                // The checkmark starts transparent at half size so the overshoot grows it past
                // full size and back.
                checkmark.scaleX = 0.5f
                checkmark.scaleY = 0.5f

                val sparkleEffect = holder.itemBinding.sparkles
                sparkleEffect.setVisible()
                // Scale 0 keeps the sparkles invisible during the start delay.
                sparkleEffect.scaleX = 0f
                sparkleEffect.scaleY = 0f
                sparkleEffect.alpha = 1f

                // First animate the checkmark appearing with a bounce effect
                checkmark.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(400)
                    .setInterpolator(OvershootInterpolator(3f))
                    .setStartDelay(250)
                    .start()

                // Then expand and fade out the sparkle effect
                sparkleEffect.animate()
                    .alpha(0f)
                    .scaleX(1.8f)
                    .scaleY(1.8f)
                    .setDuration(800)
                    .setInterpolator(DecelerateInterpolator())
                    .setStartDelay(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {}
                        // When the delayed animation starts, the sparkles jump to 0.3 and then
                        // grow to 1.8 while fading out.
                        override fun onAnimationStart(animation: Animator) {
                            holder.itemBinding.sparkles.scaleX = 0.3f  // Start slightly larger
                            holder.itemBinding.sparkles.scaleY = 0.3f
                        }
                    })
                    .start()
            }
        } else {
            // Hiding the checkmark for items that are not done lets a later done bind on this view
            // play the animation again.
            checkmark.setGone()
        }

        // The lambda reads holder.item when the click happens, so it uses the item bound most
        // recently.
        holder.itemBinding.card.setOnClick { listener.onItemClick(holder.item) }

        val more = holder.itemBinding.menuIcon
        // The menu needs actions and at least one non-external activity; 5 activities that are all
        // external hide it.
        if (item.hasMenuActions && item.amountOfActivities > item.amountOfExternalActivities) {
            more.setVisible()
            more.setOnClick { listener.onItemLongClick(holder.item) }
            more.postLayoutToParent()
        } else {
            more.setGone()
            // Clearing the listener stops a hidden, recycled icon from firing for an old item.
            more.setOnClickListener(null)
        }

        holder.showDisplayAnimation(item)
        if (item.trainingSessionHasHeartRate) {
            val heartRateIcon = holder.itemBinding.heartRateIcon
            // Without the menu icon, the heart-rate icon lines up with the bottom of the title;
            // with it, with the title's top. The opposite constraint is unset so both are never
            // active, and reassigning layoutParams applies the change.
            if (more.visibility != View.VISIBLE) {
                val layoutParams = heartRateIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomToBottom = holder.itemBinding.title.id
                heartRateIcon.layoutParams = layoutParams
            } else {
                val layoutParams = heartRateIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.topToTop = holder.itemBinding.title.id
                heartRateIcon.layoutParams = layoutParams
            }
            heartRateIcon.setVisible()
        } else {
            holder.itemBinding.heartRateIcon.setGone()
        }
    }

    /**
     * The bind method sets item before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    inner class ViewHolder(val itemBinding: ViewHolderDiaryWorkoutItemBinding) : DiaryDayViewHolder(itemBinding.root) {

        @Inject
        lateinit var imageLoader: ImageLoader

        init {
            // Injection in init makes imageLoader ready before the first bind.
            Injector.getViewComponent(itemView).injectDiaryDayWorkoutViewHolder(this)
        }

        lateinit var item: DiaryWorkoutItem
    }
}
