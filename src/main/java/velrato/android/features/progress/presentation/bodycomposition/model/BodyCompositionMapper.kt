/*
 * Maps a body metric type to a colour int through the injected Context, which must be set before
 * getColor runs.
 */
package velrato.android.features.progress.presentation.bodycomposition.model

import android.content.Context
import androidx.core.content.ContextCompat
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

open class BodyCompositionMapper @Inject constructor() {

    @Inject lateinit var context: Context

    fun getColor(type: String): Int {
        // Only these six exact keys get their own colour, and matching is case-sensitive; any
        // other type, such as "weight" or "Fat", falls back to black.
        val colorResId = when (type) {
            "fat" -> R.color.fat
            "muscle_perc" -> R.color.muscle
            "visceral" -> R.color.visceral
            "bonemass_percent" -> R.color.bonemass_percent
            "bodywater" -> R.color.bodywater
            "bonemass" -> R.color.bonemass
            else -> R.color.black
        }
        return ContextCompat.getColor(context, colorResId)
    }
}
