/*
 * Binds one workout history row: the title, a date-range text chosen by whether the plan is
 * expired, current or future, a thumbnail or fallback image, and either a progress bar or a
 * completed state. Injection runs in init, so the injected fields are ready before the first bind.
 * The grayscale filter is built once for each holder and applied only to expired items. Clicks are
 * wired through WorkoutHistoryItemClickListener, which reaches the presenter through the stored
 * listener and uses navigator to open the diary.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.text.format.DateUtils

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.color.ColorFilterFactory
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutHistoryItemBinding

import java.util.Locale

import javax.inject.Inject

class WorkoutHistoryItemViewHolder(
        val binding: ViewHolderWorkoutHistoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val DEFAULT_VALUE = 0

        /**
         * Both times are cut to midnight and compared at day resolution, so a start two days back
         * gives "2 days ago" and today gives "today", lowercased in the default locale.
         */
        fun formatRelativeDate(timestamp: Timestamp): String {
            val startTimeMillis = timestamp.withTime(0, 0, 0).timeInMillis
            val nowMillis = Timestamp.now().withTime(0, 0, 0).timeInMillis
            val dateTime = DateUtils.getRelativeTimeSpanString(
                    startTimeMillis,
                    nowMillis,
                    DateUtils.DAY_IN_MILLIS
            )
            return dateTime.toString().lowercase(Locale.getDefault())
        }
    }

    interface OnItemDeleteClickListener

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var colorFilterFactory: ColorFilterFactory
    @Inject
    lateinit var navigator: Navigator

    var listener: DeleteItemListener? = null

    val grayscaleFilter: ColorMatrixColorFilter

    init {
        // Injection runs first so the injected fields are set before any bind.
        Injector.getViewComponent(itemView).injectWorkoutHistoryItemViewHolder(this)

        // Brightens the image slightly, then desaturates it for expired workouts.
        val contrast = floatArrayOf(
                1f, 0f, 0f, 0f, 10f,
                0f, 1f, 0f, 0f, 10f,
                0f, 0f, 1f, 0f, 10f,
                0f, 0f, 0f, 1f, 0f
        )

        val mat = ColorMatrix(contrast)
        val mat2 = ColorMatrix()
        mat2.setSaturation(0f)
        // postConcat applies the offset matrix after desaturation, so pixels first turn gray and
        // then gain 10 on each color channel, with alpha unchanged.
        mat2.postConcat(mat)
        grayscaleFilter = ColorMatrixColorFilter(mat2)
    }

    /**
     * Every visual property is set on both branches because recycled holders keep the state of
     * their previous item.
     */
    fun bind(item: WorkoutHistoryItem, listener: DeleteItemListener?) {
        this.listener = listener
        binding.title.text = item.planName
        // Expired is tested first. An end date of yesterday ends at yesterday's end of day, which
        // is before today's midnight, so the item is expired. A start date of tomorrow falls after
        // today's end of day, so it is future.
        val isFuture = Timestamp.now().endOfDay().isBefore(item.startDate.withTime(0, 0, 0))
        val expired = Timestamp.now().withTime(0, 0, 0).isAfter(item.endDate.endOfDay())
        val activeDurationLabel = if (expired) {
            R.string.current_workout_start_end_expired
        } else if (isFuture) {
            R.string.current_workout_start_end_future
        } else {
            R.string.current_workout_start_end
        }
        // The label format takes the start date first and then the end date, both relative to
        // today.
        binding.duration.text = String.format(itemView.resources.getString(activeDurationLabel), formatRelativeDate(item.startDate), formatRelativeDate(item.endDate))

        // A non-empty planDescription is loaded as the thumbnail source; an empty one falls back
        // to the bundled drawable.
        if (!TextUtils.isEmpty(item.planDescription)) {
            val imageBuilder = imageLoader.loadThumb(item.planDescription, ImageQualityPath.IMAGE_1280_720)
            imageBuilder.centerCrop()
            imageBuilder.into(binding.image)
        } else {
            binding.image.setImageDrawable(resourceRetriever.getDrawable(R.drawable.workout_fallback_image))
        }
        // The filter and alpha are reset for items that are not expired, so a recycled holder does
        // not stay gray.
        binding.image.colorFilter = if (expired) grayscaleFilter else null
        itemView.alpha = if (expired) 0.8f else 1f

        // The done share is rounded to a whole percent; for example, 3 of 8 gives 37.5, which
        // rounds to 38.
        val percentage = Math.round(item.doneActivities / item.totalActivities.toDouble() * 100f).toInt()
        val doneAmount = String.format(resourceRetriever.getString(R.string.current_workout_exercises_done), item.doneActivities)
        // Below 100 the holder shows a bar, the count and the percentage; at 100 or more it shows
        // a checkmark and the completed text instead.
        if (percentage < 100) {
            binding.progress.progress = percentage
            binding.doneExercises.text = doneAmount
            binding.donePercentage.text = String.format(resourceRetriever.getString(R.string.percentage), percentage)
            binding.progress.setVisible()
            binding.doneExercises.setVisible()
            binding.donePercentage.setVisible()
            binding.checkmark.setGone()
            binding.completedText.setGone()
        } else {
            binding.completedText.text = resourceRetriever.getString(R.string.completed) + " - " + doneAmount
            binding.progress.setGone()
            binding.doneExercises.setGone()
            binding.donePercentage.setGone()
            binding.checkmark.setVisible()
            binding.completedText.setVisible()
        }
        // The remove button gets a delete-mode listener only when a listener exists; otherwise it
        // is hidden.
        if (listener != null) {
            binding.removeButton.setOnClickListener(WorkoutHistoryItemClickListener(this, item))
        } else {
            binding.removeButton.setGone()
        }
        // A click anywhere else on the row opens the diary.
        itemView.setOnClickListener(WorkoutHistoryItemClickListener(item, this))
    }
}
