/*
 * Shows a title and subtitle in one of two layouts chosen by largeLayout. Callers set the three
 * properties, which are saved to instance state and restored in onCreate so they survive
 * recreation, then written into the matching views.
 */
package velrato.android.common.presentation.widget.fragment.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.features.common.databinding.FragmentAccessTextBinding
import kotlin.LazyThreadSafetyMode

/**
 * Handles the Access-text layout. Either as standalone fragment, as small banner or big message.
 */
class AccessTextFragment: Fragment() {

    var title = ""
    var subtitle = ""
    val footer = ""
    var largeLayout = false

    /**
     * Inflated once without a parent and kept for the fragment's lifetime, so onCreateView returns
     * the same root view each time it runs.
     */
    val binding: FragmentAccessTextBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentAccessTextBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on first creation, so caller-set values stay; on restore, the current values act as
        // defaults for missing keys.
        savedInstanceState?.let {
            title = it.getString("title", title)
            subtitle = it.getString("subtitle", subtitle)
            largeLayout = it.getBoolean("largeLayout", largeLayout)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("subtitle", subtitle)
        outState.putBoolean("largeLayout", largeLayout)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The large layout fills the big title, big subtitle and front-page subtitle views;
        // otherwise only titleView and textView get text.
        if (largeLayout) {
            binding.bigTitle.text = title
            binding.bigSubtitle.text = subtitle
            binding.frontPageSubtitle.text = footer

        } else {
            binding.titleView.text = title
            binding.textView.text = subtitle
        }
    }
}
