package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Container that holds the nutrition history item views.
 */
class NutritionHistoryItemContainer(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet)
