package velrato.android.common.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A dialog fragment whose content is drawn on a card with rounded corners.
 */
open class RoundedCornerDialogFragment : DialogFragment() {

    /**
     * Gives the content the screen background with rounded corners and clears the dialog window's
     * own background, so the corners show.
     */
    fun applyRoundedCornerStyleToContent(content: View) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        content.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(content.context, R.color.bg_screen_primary))
            cornerRadius = content.resources.getDimension(R.dimen.items_corner_radius)
        }
    }
}
