/*
 * Shows a floating callout with two text values and edit and delete buttons beside an anchor
 * point. positionAt stores the anchor, aligns the callout horizontally by how close it is to an
 * edge and vertically by the room above, then moves the view and sets a matching background. A
 * global layout listener reruns it with the stored anchor after each layout.
 */
package velrato.android.features.progress.presentation.screen.detail.view.graph

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import velrato.androd.features.progress.databinding.CalloutBinding
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.LazyThreadSafetyMode

class CallOut(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * NONE skips locking, so the first access, which happens in init, and all later ones must stay
     * on one thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        CalloutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var anchorY = 0f
    var anchorX = 0f
    /**
     * Both stay 0 until assigned elsewhere, so until then the placement math treats the callout as
     * a point.
     */
    var calloutHeight = 0f
    var calloutWidth = 0f

    @JvmField
    var listener: Listener? = null

    init {
        // Re-places the callout at the stored anchor on every layout pass of the tree.
        viewTreeObserver.addOnGlobalLayoutListener {
            positionAt(anchorX, anchorY)
        }

        binding.edit.setOnClickListener {
            listener?.onEdit()
        }

        binding.delete.setOnClickListener {
            listener?.onDelete()
        }

        with(ContextCompat.getColor(context, R.color.fg_text_secondary)) {
            binding.edit.setColorFilter(this, PorterDuff.Mode.SRC_IN)
            binding.delete.setColorFilter(this, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setPrimaryValue(value: String?) {
        binding.primaryValue.text = value
    }

    fun setSecondaryValue(value: String?) {
        binding.secondaryValue.text = value
    }

    fun positionAt(x: Float, y: Float) {
        anchorX = x
        anchorY = y

        // With calloutWidth 200 and spacing 16, any x below 116 is near the left edge; left is
        // tested first, so it wins over right.
        val isNearLeftEdge = (x < calloutWidth / 2 + resources.getDimensionPixelSize(R.dimen.content_spacing))
        val isNearRightEdge = isNearRightEdge(x)
        val calloutYMargin = resources.getDimensionPixelSize(R.dimen.content_spacing).toFloat()
        val calloutXMargin = resources.getDimensionPixelSize(R.dimen.content_spacing).toFloat()
        // With height 80 and margin 16, y 50 puts the callout below at 66, while y 300 puts it
        // above at 204.
        val calloutY = if (y < calloutYMargin + calloutHeight) {
            // Place the callout below
            y + calloutXMargin
        } else {
            // Place the callout above
            y - calloutHeight - calloutXMargin
        }
        // This is the same test as calloutY, so the background choice follows the same vertical
        // branch.
        val placeAbove = y < (calloutHeight + calloutYMargin)

        val calloutX = when {
            isNearLeftEdge -> {
                x
            }
            isNearRightEdge -> {
                x - calloutWidth
            }
            else -> {
                x - calloutWidth / 2
            }
        }

        val calloutBackgroundDrawable = when {
            isNearLeftEdge -> {
                if (placeAbove) {
                    2131230925
                } else {
                    2131230924
                }
            }

            isNearRightEdge -> {
                if (placeAbove) {
                    2131230929
                } else {
                    2131230928
                }
            }

            else -> {
                if (placeAbove) {
                    2131230927
                } else {
                    2131230926
                }
            }
        }

        this.x = calloutX
        this.y = calloutY
        binding.container.setBackgroundResource(calloutBackgroundDrawable)
    }

    /**
     * Uses the display width, not the parent's; a width of 1080, calloutWidth 200 and padding 16
     * make any x above 964 count as near.
     */
    fun isNearRightEdge(x: Float): Boolean {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val padding = resources.getDimensionPixelSize(R.dimen.keyline2)

        return (x > (screenWidth - calloutWidth / 2 - padding))
    }

    interface Listener {
        fun onEdit()
        fun onDelete()
    }
}
