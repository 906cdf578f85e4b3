/*
 * Binds a diary video workout row. Creating a holder inflates the layout and injects the image
 * loader. Binding fills the thumbnail, title, the duration and calorie subtitle, and the done and
 * menu icons, then starts the slide-in animation for newly added items. The heart rate icon's top
 * constraint depends on whether the menu icon is visible, so menu visibility is set earlier in the
 * bind. The layout's original constraint is captured once per holder so it can be restored.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderDiaryVideoWorkoutBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class DiaryDayVideoWorkoutDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {
    /**
     * Injected in onCreateViewHolder, so it is set before any bind calls load.
     */
    @Inject lateinit var imageLoader: ImageLoader

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ViewHolderDiaryVideoWorkoutBinding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderDiaryVideoWorkoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        Injector.getViewComponent(binding.root).injectDiaryDayVideoWorkoutDelegateAdapter(this)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder

        val viewHolderItem = item as DiaryVideoWorkoutItem

        viewHolder.item = viewHolderItem

        viewHolder.setKeylineMargin(viewHolder.binding.card, viewHolder.item.isFullGrid)
        // With no URL, the fallback drawable is set directly. With a URL, the loader crops the
        // image to fill the view and falls back to the same drawable when loading fails.
        if (viewHolder.item.thumbUrl.isNullOrEmpty()) {
            viewHolder.binding.backgroundPicture.setImageDrawable(AppCompatResources.getDrawable(viewHolder.itemView.context, R.drawable.vod_fallback_image))
        } else {
            imageLoader.load(viewHolder.item.thumbUrl)
                .apply {
                    centerCrop()
                    setErrorResource(R.drawable.vod_fallback_image)
                }.into(viewHolder.binding.backgroundPicture)
        }

        viewHolder.binding.title.text = viewHolder.item.name

        // Example: a 30 minute workout with 250 kcal shows the duration text, then a bullet padded
        // by three spaces on each side, then the kcal text. Zero or negative calories leave only
        // the duration.
        var text = viewHolder.itemView.resources.getString(R.string.duration_minute_short, viewHolder.item.duration.minutes)
        if (viewHolder.item.calories > 0) {
            text = text + "   \u2022   " +
                viewHolder.itemView.resources.getString(R.string.amount_kcal, viewHolder.item.calories)
        }
        viewHolder.binding.subtitle.text = text

        if (viewHolder.item.isDone) {
            viewHolder.binding.doneIcon.setVisible()
        } else {
            viewHolder.binding.doneIcon.setGone()
        }

        // The menu icon triggers the same listener call as a long press on the row. Hiding the
        // icon also removes its listener, so a recycled row cannot open actions for an item that
        // has none.
        if (viewHolder.item.hasMenuActions) {
            viewHolder.binding.menuIcon.setVisible()
            viewHolder.binding.menuIcon.setOnClick { listener.onItemLongClick(viewHolder.item) }
            viewHolder.binding.menuIcon.postLayoutToParent()
        } else {
            viewHolder.binding.menuIcon.setGone()
            viewHolder.binding.menuIcon.setOnClickListener(null)
        }

        viewHolder.binding.card.setOnClick {
            listener.onItemClick(viewHolder.item)
        }

        // Animates only when the item is flagged as newly added.
        viewHolder.showDisplayAnimation(viewHolderItem)

        if (viewHolder.item.hasHeartRateSession) {
            // Reads the visibility set in the menu block above, so this block must stay after the
            // menu icon handling.
            if (viewHolder.binding.menuIcon.visibility != View.VISIBLE) {
                // Move the heart rate icon up to where the menu icon would be
                val params = (viewHolder.binding.heartRateIcon.layoutParams) as ConstraintLayout.LayoutParams
                // The layout params are changed in place, so the original constraint cannot be
                // read back from them later. It comes from heartRateIconTopToTop instead.
                params.topToTop = viewHolder.binding.title.id
                viewHolder.binding.heartRateIcon.layoutParams = params
            } else {
                // Put the heart rate icon back at its position from the layout
                val params = (viewHolder.binding.heartRateIcon.layoutParams) as ConstraintLayout.LayoutParams
                params.topToTop = viewHolder.heartRateIconTopToTop
                viewHolder.binding.heartRateIcon.layoutParams = params
            }
            viewHolder.binding.heartRateIcon.setVisible()
        } else {
            viewHolder.binding.heartRateIcon.setGone()
        }
    }

    inner class ViewHolder(val binding: ViewHolderDiaryVideoWorkoutBinding) : DiaryDayViewHolder(binding.root) {
        lateinit var item: DiaryVideoWorkoutItem
        /**
         * Read once at holder creation, before any bind changes the constraint. It is used to put
         * the icon back in its layout position when the menu icon is shown.
         */
        val heartRateIconTopToTop = (binding.heartRateIcon.layoutParams as ConstraintLayout.LayoutParams).topToTop
    }
}
