/*
 * Displays the signed-in user's first name and avatar thumbnail inside the promotion widget. The
 * init block injects the user details and image loader. Its first use of binding then inflates the
 * layout into this frame. Injection has to come first, since both lateinit fields are read right
 * after it.
 */
package velrato.android.features.heartrate.presentation.widget.obvador.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import velrato.android.common.domain.UserDetails
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.heartrate.databinding.WidgetObvadorPromotionBinding
import velrato.android.features.heartrate.injection.HeartRateViewComponent
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ObvadorPromotionView : FrameLayout {

    // Inflates the widget layout and attaches it to this view.
    private val binding: WidgetObvadorPromotionBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Passing true attaches the inflated root as a child of this FrameLayout, so nothing else
        // needs to add it.
        WidgetObvadorPromotionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * With only the attribute-set constructor, the view is built through layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    init {
        CommonInjector
                .factory
                .resolveForView(HeartRateViewComponent::class, this)
                .injectObvadorPromotionView(this)

        binding.userName.text = userDetails.firstName

        // If the avatar fails to load, the gender-neutral drawable is shown instead. The image is
        // center-cropped into the picture view.
        imageLoader.loadThumb(userDetails.avatarUrl, ImageQualityPath.NOTIFICATION_THUMB_140_140)
                .centerCrop()
                .error(R.drawable.ic_gender_neutral)
                .into(binding.userPicture)
    }
}
