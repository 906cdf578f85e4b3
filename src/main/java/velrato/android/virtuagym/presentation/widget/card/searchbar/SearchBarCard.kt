/*
 * A FrameLayout that can be inflated from XML with attributes and wraps a search field whose hint
 * can be set.
 */
package velrato.android.virtuagym.presentation.widget.card.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import velrato.virtuagym.client.android.databinding.WidgetSearchBarCardBinding

class SearchBarCard(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    // Inflated and attached to this card on first access.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val inflater = LayoutInflater.from(context)
        // Passing true adds the inflated layout as a child of this card. NONE means unsynchronized
        // access, so use it from one thread only.
        WidgetSearchBarCardBinding.inflate(inflater, this, true)
    }

    fun setHint(text: String) {
        // The first call triggers inflation.
        binding.searchHint.hint = text
    }
}
