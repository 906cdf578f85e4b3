/*
 * Shows workout images as cards in a RecyclerView list and diffs updates with the supplied
 * DiffUtil callback. Each card's width is set once, when it is created, as scaleFactor times the
 * parent's measured width. Binding then shows one of two states: an image, loaded remotely through
 * the injected ImageLoader or from a local bitmap, or a dashed "add image" placeholder. Taps in
 * either state go to listener.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import com.squareup.picasso.Callback
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelImageItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderJalsaRelImageItemLayoutBinding
import javax.inject.Inject

class JalsaRelImagesAdapter(callback: DiffUtil.ItemCallback<JalsaRelImageItem>) :
    ListAdapter<JalsaRelImageItem, RecyclerView.ViewHolder>(callback) {

    /**
     * Each card's width is this fraction of the parent's width, so 0.8 in a 1000 px parent gives
     * 800 px. With the default 0, cards are created zero wide.
     */
    var scaleFactor = 0f
    /**
     * Click handlers read this only when tapped, so it must be assigned before the first tap.
     * Otherwise the lateinit access throws.
     */
    lateinit var listener: ClickListener

    interface ClickListener {
        fun onImageItemClick(holder: WorkoutImageViewHolder)

        fun onAddImageClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lazy delegate is read on the next line, so the binding is inflated right away and no
        // synchronisation is needed.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderJalsaRelImageItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        val rootLayout = binding.root
        val lp = rootLayout.layoutParams

        // The width is computed only here, so recycled holders keep their old width after
        // scaleFactor changes. If the parent has not been measured yet, the width is 0.
        lp.width = (parent.measuredWidth * scaleFactor).toInt()

        return WorkoutImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as WorkoutImageViewHolder
        val imageItem = getItem(position)

        imageHolder.item = imageItem
        // Inside this block `imageHolder` is the view holder, `this.imageHolder` is the image card of the binding
        imageHolder.binding.apply {
            // The accent tint is reapplied on every bind. The border shows only for the selected
            // item.
            selectionBorder.backgroundTintList = ColorStateList.valueOf(imageHolder.accentColor.resolveColor())
            if (imageHolder.item.isSelected) {
                selectionBorder.setVisible()
            } else {
                selectionBorder.setInvisible()
            }

            if (imageHolder.item.hasImage) {
                this.imageHolder.setVisible()

                // The loader stays visible until the remote image is ready to show
                val item = imageHolder.item
                // A remote thumbnail is loaded center-cropped at the 1280x720 quality path, and
                // only a successful load hides the loader. Items without one get their local
                // bitmap set directly, and the loader is left as it is.
                if (item.hasThumbnail) {
                    imageHolder.imageLoader
                        .loadThumb(
                            item.thumbnail,
                            ImageQualityPath.IMAGE_1280_720,
                        ).centerCrop()
                        .into(
                            workoutImage,
                            object : Callback {
                                override fun onSuccess() {
                                    loader.gone()
                                }

                                override fun onError() {
                                }
                            },
                        )
                } else {
                    workoutImage.setImageBitmap(item.localThumbnail)
                }
            }

            // Setup the add_image state and make sure that the other image state views are hidden
            if (imageHolder.item.hasImage) {
                addImageHolder.gone()
            } else {
                // For an empty slot, the loader and the image card are hidden, and a new dashed,
                // rounded outline is built from dimension and colour resources on each bind.
                addImageHolder.setVisible()
                loader.gone()
                this.imageHolder.setInvisible()
                val shape =
                    GradientDrawable()
                shape.apply {
                    setStroke(
                        imageHolder.itemView.resources.getDimension(R.dimen.empty_state_stroke_width).toInt(),
                        imageHolder.itemView.resources.getColor(R.color.grey_neutral_300),
                        imageHolder.itemView.resources.getDimension(R.dimen.empty_state_dash_width),
                        imageHolder.itemView.resources.getDimension(R.dimen.empty_state_dash_gap),
                    )
                    cornerRadius = imageHolder.itemView.resources.getDimension(R.dimen.items_corner_radius)
                }
                strokeView.background = shape
            }

            // Both click listeners are replaced on every bind. The image click passes the holder
            // so the listener can read the holder's current item.
            this.imageHolder.setOnClickListener {
                listener.onImageItemClick(imageHolder)
            }

            addImageHolder.setOnClickListener {
                listener.onAddImageClick()
            }
        }
    }

    /**
     * Because this is an inner class, each holder keeps a reference to the adapter. Its item is
     * assigned in onBindViewHolder before anything reads it.
     */
    inner class WorkoutImageViewHolder(
        val binding: ViewHolderJalsaRelImageItemLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        @Inject lateinit var imageLoader: ImageLoader

        @Inject lateinit var accentColor: AccentColor

        lateinit var item: JalsaRelImageItem

        /**
         * Injection runs during construction, so imageLoader and accentColor are set before the
         * first bind uses them.
         */
        init {
            Injector.getViewComponent(binding.root).injectWorkoutImageViewHolder(this)
        }
    }
}
