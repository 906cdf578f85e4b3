/*
 * Shows a club's name and icon, with the icon background tinted from the item's color. Injection
 * in init makes imageLoader ready, and setData posts the actual binding to the icon background's
 * message queue.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import velrato.android.common.extensions.setTintColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.ViewHolderClubNameItemBinding
import javax.inject.Inject

class ClubNameHeader(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Inflates the layout into this view and attaches it on first access; NONE skips locking, so
     * only touch it from the UI thread.
     */
    private val binding: ViewHolderClubNameItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewHolderClubNameItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    init {
        Injector.getViewComponent(this).injectClubNameHeader(this)
    }

    fun setData(item: ClubContactItem) {
        // Defers binding until the background view runs its posted work, so several quick setData
        // calls each bind in turn with their own item.
        binding.clubIconBackground.post {
            bindItem(this, item)
        }
    }

    fun bindItem(header: ClubNameHeader, item: ClubContactItem) {
        header.binding.clubName.text = item.title

        // A null resId leaves the background's current tint unchanged.
        item.resId?.let {
            val newColor = it
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other users of the same background resource.
            val drawable = header.binding.clubIconBackground.background.mutate()
            drawable.setTintColor(newColor)
        }
        // The icon source comes from item.description and is scaled to fit inside the icon view.
        header.imageLoader.load(item.description).also {
            it.centerInside()
            it.into(header.binding.clubIcon)
        }
    }
}
