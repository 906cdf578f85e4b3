/*
 * A card-style search field that opens and closes with a circular reveal, forwards typed text to a
 * query listener and reports when it has finished closing. The init block inflates the layout and
 * then asks CommonInjector to fill the injected fields. Those fields are read straight away for
 * icon tint and elevation, and later by setExpanded, so the injection has to come first. The
 * cancel icon and a released back key both go through setExpanded(false).
 */
package velrato.android.common.presentation.widget.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.setTintColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.features.common.databinding.WidgetSearchBarBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SearchBar constructor(context: Context, attrs: AttributeSet) : CardView(context, attrs), View.OnClickListener {
    interface OnQueryTextChangedListener {
        fun onQueryTextChanged(text: String?)
    }

    interface SearchBarClosedListener {
        fun onSearchBarClosed()
    }

    lateinit var binding: WidgetSearchBarBinding

    /**
     * Called only after a collapse animation has ended, not when hiding happens without an
     * animator.
     */
    private var closedListener: SearchBarClosedListener? = null
    private var queryTextChangedListener: OnQueryTextChangedListener? = null

    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var dimensionConverter: DimensionConverter
    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    /**
     * When asked to expand a bar that is already visible, the bar only takes focus and requests
     * the keyboard, with no animation.
     */
    fun setExpanded(expanded: Boolean) {
        if (expanded && visibility == View.VISIBLE) {
            binding.search.requestFocus()
            softKeyboardController.showKeyboardDeferred(binding.search)
        } else {
            // The reveal is centred 72dp from the left edge at half the height. With width 1080
            // the radius grows from 0 to 1080 when expanding and shrinks from 1080 to 0 when
            // collapsing.
            val reveal = ViewAnimationUtils.createCircularReveal(this, dimensionConverter.dpToPixels(72f), height / 2, (if (expanded) 0 else width).toFloat(), (if (!expanded) 0 else width).toFloat())
            // The bar is made visible before the animator starts so the growing circle can be
            // seen.
            if (expanded) {
                visibility = View.VISIBLE
            } else if (reveal != null) {
                // Going GONE is deferred to the end of the animation, otherwise the shrinking
                // circle would never be drawn.
                reveal.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@SearchBar.visibility = View.GONE
                        closedListener?.onSearchBarClosed()
                    }
                })
            } else {
                this@SearchBar.visibility = View.GONE
            }

            reveal?.start()

            if (expanded) {
                binding.search.requestFocus()
                softKeyboardController.showKeyboardDeferred(binding.search)
            } else {
                hideKeyboard()
            }
        }
    }

    /**
     * Hides the soft keyboard for this view's window without changing focus.
     */
    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    init {

        // Inflates with this card as parent and attaches the content to it.
        binding = WidgetSearchBarBinding.inflate(LayoutInflater.from(getContext()), this)

        CommonInjector.getViewComponent(this).injectSearchBar(this)

        // Primary Color
        val clearWhite = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_white_24dp)!!
        val searchWhite = ContextCompat.getDrawable(getContext(), R.drawable.ic_search_24dp)!!
        // Mutating gives each icon its own state, so tinting does not change other users of the
        // same resource.
        clearWhite.mutate()
        searchWhite.mutate()

        binding.cancelSearch.setImageDrawable(clearWhite)
        binding.startSearch.setImageDrawable(searchWhite)

        setTintColor(binding.cancelSearch.drawable, primaryColor.resolveColor())
        setTintColor(binding.startSearch.drawable, primaryColor.resolveColor())

        elevation = dimensionConverter.dpToPixels(5f).toFloat()

        binding.search.setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            true
        }
        // Only the key-up of back is consumed and collapses the bar. Every other key event is
        // passed on.
        binding.search.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                setExpanded(false)
                true
            } else {
                false
            }
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Also fires for programmatic changes, such as the clear done in onClick, which
            // reports an empty string.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (queryTextChangedListener != null) {
                    queryTextChangedListener!!.onQueryTextChanged(charSequence.toString())
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // This view is the click handler, and onClick acts only on the cancel icon.
        binding.cancelSearch.setOnClickListener(this)
    }
    // Set Callbacks
    fun setSearchBarClosedListener(searchBarClosedListener: SearchBarClosedListener) {
        closedListener = searchBarClosedListener
    }

    fun setOnQueryTextChangedListener(queryTextChangedListener: OnQueryTextChangedListener) {
        this.queryTextChangedListener = queryTextChangedListener
    }

    fun getQuery(): String {
        return binding.search.text.toString()
    }

    override fun onClick(view: View) {
        if (view === binding.cancelSearch) {
            // The text is cleared before collapsing, so the query listener sees the empty query
            // before the closed listener fires.
            binding.search.setText("")
            setExpanded(false)
        }
    }
}
