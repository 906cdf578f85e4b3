package velrato.android.common.presentation.widget.search

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.features.common.databinding.WidgetFixedSearchBarBinding
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A widget that acts as a search bar that can be typed in and reports text changes to its [Listener].
 * Similar to [SearchBar] but does not circular expand
 */
@StabilityInferred(parameters = 0)
class FixedSearchBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    interface Listener {
        fun onTextChanged(text: String?)
    }

    @set:JvmName("assignListener")
    var listener: Listener? = null
    private val binding: WidgetFixedSearchBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetFixedSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Whether the search bar is in a 'collapsed' state. Defines the padding and visual positioning of the content.
    // If true, the search bar will not be inset by the status bar.
    private var compact = false


    /**
     * compact is always false here because init runs before collapse can be called, so elevation
     * and the status bar inset are always applied first.
     */
    init {
        // If not 'compact', set up typical SearchBar elevation and status bar inset padding.
        if (!compact) {
            elevation = resources.getDimension(R.dimen.searchbar_elevation)
            binding.searchBarRoot.run {
                // Adds the status bar height to the existing top padding so the content starts
                // below the status bar.
                val paddingTopWithCollapsedStatusBar = paddingTop + getStatusBarHeight(context, resources)
                setPadding(paddingLeft, paddingTopWithCollapsedStatusBar, paddingRight, paddingBottom)
            }
        }


        // Any editor action only closes the keyboard and is reported as handled; no search is
        // submitted from here.
        binding.search.setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            true
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The listener hears every change, including the empty text set by the clear icon
                // and text set through setText.
                this@FixedSearchBar.listener?.onTextChanged(charSequence.toString())

                // The clear icon is shown only while there is text to clear.
                if (charSequence.isNotEmpty()) {
                    binding.clearIcon.setVisible()
                } else {
                    binding.clearIcon.setGone()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        )
        binding.clearIcon.setOnClickListener {
            // Clearing fires onTextChanged with an empty string, which also hides the clear icon.
            binding.search.setText("")
            // Focus and keyboard are restored so the user can type a new query at once.
            showKeyboard()
        }
    }

    fun setHint(@StringRes textId: Int) = binding.search.setHint(textId)
    fun setHint(text: String) = binding.search.setHint(text)
    /**
     * Removes margins and paddings
     */
    fun collapse() {
        // Remove search bar's internal margins.
        val searchBarLayoutParams = binding.searchBackground.layoutParams as LayoutParams
        // Margins are set through dipToPx so they stay in pixels like the rest of the layout.
        searchBarLayoutParams.marginStart = dipToPx(0, context)
        searchBarLayoutParams.marginEnd = dipToPx(0, context)

        // Remove status bar inset padding.
        binding.searchBarRoot.run { setPadding(paddingLeft, 0, paddingRight, 0) }

        // Resize search bar.
        binding.searchBarRoot.layoutParams.height = dipToPx(48, context)

        // Set after the layout changes; nothing shown reads it again, so calling collapse twice
        // repeats the same values.
        compact = true
    }

    /**
     * Applies the search bar's colors.
     */
    fun applyTheme() {
        // The background uses a tint list so the drawable keeps its shape and only its color
        // changes.
        val colorWhite = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.off_white))
        val colorMediumGrey = ContextCompat.getColor(context, R.color.medium_grey)
        val color = ContextCompat.getColor(context, R.color.fg_text_primary)

        binding.searchBackground.backgroundTintList = colorWhite
        binding.searchIcon.setColorFilter(colorMediumGrey)
        binding.clearIcon.setColorFilter(color)
        binding.search.setHintTextColor(colorMediumGrey)
        binding.search.setTextColor(color)
    }

    fun getInput() = binding.search.text.toString()

    fun hideKeyboard() {
        // Focus is cleared first so the field does not keep the cursor once the keyboard is gone.
        binding.search.clearFocus()

        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }
    fun showKeyboard() {
        binding.search.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding.search, 0)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setText(text: String) {
        binding.search.setText(text)
    }

    companion object {
        /**
         * The clear icon's click: empties the query and brings the keyboard back.
         */
        fun clearQuery(bar: FixedSearchBar) {
            bar.binding.search.setText("")
            bar.showKeyboard()
        }
    }
}
