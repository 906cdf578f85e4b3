/*
 * Dismissible tip card tinted with the primary color, with a pointer placed by spacer weights. It
 * starts hidden. show fills the text, stores the listener and makes the card visible. The close
 * button calls hideCard, which notifies the listener, fades out the action area and hides the card
 * when the fade ends. show must run before any close because the listener is lateinit.
 */
package velrato.android.common.presentation.widget.tabtip

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetTipCardBinding

import javax.inject.Inject

class TipCard(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    interface Listener {
        fun onDismiss()
    }

    private val binding: WidgetTipCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetTipCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @Inject lateinit var primaryColor: PrimaryColor

    private lateinit var listener: Listener

    init {
        // Injection must come first because the next line reads primaryColor; unlike the selection
        // button, there is no edit-mode guard.
        CommonInjector.getViewComponent(this).injectTipCard(this)
        binding.content.backgroundTintList = ColorStateList.valueOf(primaryColor.resolveColor())

        binding.closeButton.setOnClickListener {
            hideCard(this)
        }

        visibility = GONE
    }

    fun hidePointer() {
        UIExtensionsUtils.setGone(binding.image)
    }

    fun show(header: String, explanation: String, listener: Listener) {
        // Drops a fade left over from an earlier hide, whose fillAfter would otherwise keep the
        // action area transparent; closing is re-enabled because hideCard turned it off.
        binding.actionLayout.clearAnimation()
        binding.closeButton.isClickable = true
        visibility = VISIBLE
        // The header goes into the message view and the explanation into the title view.
        binding.message.text = header
        binding.title.text = explanation
        this.listener = listener
    }

    /**
     * Sets the weights of the spacers on either side of the pointer
     *
     * @param pointerWeight the weight position of the pointer within the card
     * @param totalWeight   the total weight of the card
     */
    fun setPointerWeights(pointerWeight: Int, totalWeight: Int) {
        // Width 0 lets weight alone size each spacer; with pointerWeight 3 and totalWeight 5 the
        // bottom spacer gets 2 and the top spacer 2, so together they weigh totalWeight minus 1.
        val bottomParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT,
            (totalWeight - pointerWeight).toFloat()
        )
        binding.bottomSpacer.layoutParams = bottomParams

        val topParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT,
            (pointerWeight - 1).toFloat()
        )
        binding.topSpacer.layoutParams = topParams
    }

    companion object {
        @JvmStatic
        fun hideCard(card: TipCard) {
            // Throws if show was never called; the listener hears of the dismissal before the fade
            // begins.
            card.listener.onDismiss()

            val fade = AlphaAnimation(1f, 0f)
            fade.duration = 160
            // Keeps the area transparent until the end callback sets the card to GONE.
            fade.fillAfter = true
            fade.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    card.visibility = GONE
                }
            })

            card.binding.actionLayout.startAnimation(fade)

            // Further taps on the close button no longer dismiss until show re-enables it.
            card.binding.closeButton.isClickable = false
        }
    }
}
