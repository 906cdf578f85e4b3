/*
 * Adds no behaviour to LinearLayout; its two-argument constructor is the one XML inflation calls.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class HistoryCardItemContainer(context: Context?, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet)
