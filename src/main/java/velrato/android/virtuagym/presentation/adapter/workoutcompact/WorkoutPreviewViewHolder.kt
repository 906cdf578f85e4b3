/*
 * Displays one workout preview card with its thumbnail, name, subtitle and a favorite-driven icon,
 * and forwards card clicks to an optional listener. Injection in init fills imageLoader before
 * bind can use it.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutPreviewItemLayoutBinding
import javax.inject.Inject

class WorkoutPreviewViewHolder(private val binding: ViewHolderWorkoutPreviewItemLayoutBinding,
                               val listener: CompactWorkoutAdapter.Listener?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the last bound item. The click lambda reads this property at click time, so a recycled
     * holder reports its current item rather than an earlier one.
     */
    lateinit var item: WorkoutPreviewListItem

    @Inject
    lateinit var imageLoader: ImageLoader

    init {
        Injector.getViewComponent(binding.root).injectWorkoutPreviewViewHolder(this)
    }

    fun bind(listItem: WorkoutPreviewListItem) {
        item = listItem
        // Requests the thumbnail at the 1280x720 quality path, center-cropped, with a fallback
        // drawable shown if loading fails.
        val imageLoaderBuilder = imageLoader.loadThumb(listItem.imageUrl, ImageQualityPath.IMAGE_1280_720)
        imageLoaderBuilder.centerCrop()
        imageLoaderBuilder.setErrorResource(R.drawable.workout_fallback_image)
        imageLoaderBuilder.into(binding.workoutImage)
        // Both branches are needed because a recycled holder keeps the visibility set by its
        // previous item.
        if (item.isFavorite)
            binding.proIcon.setVisible()
        else
            binding.proIcon.setGone()
        binding.workoutName.text = item.name
        binding.workoutSubtitle.text = item.subtitle

        binding.cardView.setOnClickListener {
            listener?.onItemClick(item)
        }
    }
}
