/*
 * Shows one activity thumbnail inside a timeline group and switches it between an active and a
 * dimmed look. Injection runs in the init block, so imageLoader is set before any caller can reach
 * loadImage. The binding inflates into this layout on first use. loadImage paints the thumbnail
 * and can activate it at once, while the owning group view calls activate and dim to move the
 * selection.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.extensions.setSelectableBackground
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.ui.activity.databinding.ViewActivityPlayerTimelineImageBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivityPlayerTimelineItemImage(
    context: Context,
    val activityInfo: ActivityInfo,
    val itemListener: ActivityPlayerTimelineView.ItemListener
) : LinearLayout(context) {

    init {
        InjectorActivityUI.viewComponent(this).injectActivityPlayerTimelineItemImage(this)
    }

    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * NONE mode skips locking, so the binding should only be touched from the main thread.
     */
    private val binding: ViewActivityPlayerTimelineImageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewActivityPlayerTimelineImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun loadImage(url: String?, shouldActivate: Boolean) {
        // Load errors show the default activity icon instead of the thumbnail.
        imageLoader.loadThumb(url, ImageQualityPath.ACTIVITY_THUMB_180_180)
            .error(R.drawable.ic_activity_default)
            .into(binding.secondImage)
            .also {
                if(shouldActivate) activate()
            }
    }

    fun activate() {
        // Full opacity, no background and no click handler mark the current item; dim reverses all
        // three.
        binding.secondImage.alpha = 1f
        setBackgroundResource(0)
        setOnClickListener(null)
    }

    fun dim() {
        // Non-current items drop to 40% opacity and get a selectable background and a click
        // handler.
        binding.secondImage.alpha = 0.4f
        setSelectableBackground(this)
        setOnClickListenerWithDelay(1000) { }
    }
}
