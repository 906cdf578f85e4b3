package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The difficulty of an activity definition as a row of bars, one for each level: the bars up to
 * the definition's level are filled, the rest stay grey.
 */
class ActivityDifficultyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val bars: List<View>

    init {
        orientation = HORIZONTAL
        val barWidth = resources.getDimensionPixelSize(R.dimen.content_spacing) * 2
        val barHeight = barWidth / 4
        bars = Difficulty.entries.map {
            View(context).also { bar ->
                addView(bar, LayoutParams(barWidth, barHeight).apply { marginEnd = barHeight })
            }
        }
    }

    fun setDefinition(definition: ActivityDefinition) {
        val level = definition.difficulty.id
        bars.forEachIndexed { index, bar ->
            val color = if (index <= level) R.color.accent else R.color.grey_neutral_300
            bar.setBackgroundColor(ContextCompat.getColor(context, color))
        }
        contentDescription = resources.getString(definition.difficulty.titleResId)
    }
}
