/*
 * Gathers view helpers for screen chrome: window insets become padding or margins, scroll offsets
 * drive a toolbar's elevation, and dp values, visibility, fades, throttled clicks and bottom
 * sheets get short calls. Each insets helper installs the view's single
 * OnApplyWindowInsetsListener, so a later one replaces an earlier one on the same view. They
 * capture the starting padding or margins when called, so call them after the layout has set
 * those. Scroll listeners feed updateToolbarElevation, and getBottomInset serves the insets
 * helpers; the UIExtensionsUtils object forwards to the same functions under static names for Java
 * callers.
 */
package velrato.android.common.extensions

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.PluralsRes
import androidx.annotation.StyleableRes
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import velrato.android.common.presentation.keyboard.SimpleEditorActionListener
import velrato.android.common.presentation.widget.button.RepeatListener
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import java.util.UUID

/**
 * Returns 0 on devices with a permanent menu key or when the platform dimen is missing; otherwise
 * returns the platform's navigation bar height in pixels, whether or not the bar is currently
 * shown.
 */
fun getNavigationBarHeight(context: Context): Int {
    var status = 0
    val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
    if (!hasMenuKey) {
        // getIdentifier returns 0 when no such resource exists, hence the check below.
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            status = context.resources.getDimensionPixelSize(resourceId)
        }
    }
    return status
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Replaces any scroll-change listener already on this view; scrollY here is the absolute offset
 * the scroll view reports.
 */
fun NestedScrollView.bindScrollListener(view: View) {
    this.setOnScrollChangeListener(
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateToolbarElevation(this.context, view, scrollY)
        }
    )
}

fun RecyclerView.bindElevationOnScroll(view: View) {
    // The offset is the running sum of dy since this call, not read from the list, so it starts at
    // 0 whatever the list's position is at the time.
    var scrollY = 0

    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy

            val context = recyclerView.context
            updateToolbarElevation(context, view, scrollY)
        }
    })
}

/**
 * Null, empty and a lone "#" return the default silently; any other string that Color.parseColor
 * rejects, such as "#12", is logged and also returns the default.
 */
fun parseColorOrDefault(defaultColor: Int, hexColor: String?): Int {
    if (hexColor.isNullOrEmpty() || hexColor == "#") return defaultColor

    return try {
        Color.parseColor(hexColor)
    } catch (e: Exception) {
        // The input string goes into a new exception so the recorded log shows which value failed.
        val exceptionMessage = "Invalid color for parsing hexColor code color given: $hexColor"
        Logger.recordException(Exception(exceptionMessage))

        defaultColor
    }
}

/**
 * Sets a tint color on a drawable. Needed to use color filters on different SDK's.
 *
 * @param drawable The drawable to set the tint on.
 * @param color The color to set on the drawable.
 */
fun setTintColor(drawable: Drawable, @ColorInt color: Int) {
    // BlendModeColorFilter exists from Q; SRC_IN keeps the drawable's alpha shape and replaces its
    // colours with the given one on both paths.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    } else {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/** Extension form of [setTintColor]: tints this drawable with [color]. */
@JvmName("setTintColorOn")
fun Drawable.setTintColor(@ColorInt color: Int) = setTintColor(this, color)

/**
 * Disables the button (greyed out), after its current layout pass.
 */
fun MaterialButton.postButtonUpdate() {
    // Both button helpers post to the same view queue, so a disable and an enable called back to
    // back apply in call order, and the later one wins.
    post {
        isEnabled = false
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.darker_gray))
    }
}

/**
 * Enables the button in the given (brand) colour, after its current layout pass.
 */
fun MaterialButton.postButtonValue(@ColorInt color: Int) {
    post {
        isEnabled = true
        backgroundTintList = ColorStateList.valueOf(color)
    }
}


fun setHtmlText(view: TextView, textWithHtml: String) {
    // FROM_HTML_MODE_COMPACT separates block-level elements with a single line break.
    view.text = Html.fromHtml(textWithHtml, Html.FROM_HTML_MODE_COMPACT)
}

fun setRepeatOnTouch(view: View, onClickListener: (View) -> Unit) {
    val repeatListener = RepeatListener(500, 120, { onClickListener(it) }, true)
    // Replaces any touch listener already set on the view.
    view.setOnTouchListener(repeatListener)
}

/**
 * Creates a new click listener on the given View, which will block all subsequent click events for a given amount
 * of time.
 */
fun View.setOnClickListenerWithDelay(millis: Int, listener: (View) -> Unit) {
    // Replaces any click listener already set on the view.
    setOnClickListener(ClickHandler(millis, this, listener))
}

fun View.setOnClickListener(listener: (View) -> Unit) {
    // Uses a fixed 500 ms window, the same one setOnClick, onClick and the object's click helpers
    // use.
    setOnClickListenerWithDelay(500, listener)
}

/**
 * The binding of a view inflated into this parent (not attached), made on first use; for view
 * holders: `val binding by parent.viewBinding(SomeBinding::inflate)`.
 */
fun <T : androidx.viewbinding.ViewBinding> ViewGroup.viewBinding(inflate: (LayoutInflater, ViewGroup, Boolean) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(LayoutInflater.from(context), this, false) }

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun BottomSheetDialogFragment.showBottomSheetFragment(view: View) {
    // Any failure while showing the sheet is ignored.
    try {
        // The haptic feedback runs before show, so it plays even when showing then fails.
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // A fresh random tag for each call, so the tag cannot later be used to look up the shown
        // sheet.
        val id = UUID.randomUUID().toString()
        // Throws ClassCastException when the view's context is not a FragmentActivity; the catch
        // below swallows it.
        this.show((view.context as FragmentActivity).supportFragmentManager, id)
    } catch (_: Throwable) {

    }
}

fun dipToPx(dip: Int, context: Context): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3 dp at
    // density 2.625 gives 7.875 + 0.5 = 8.375, so 8.
    return (dip * context.resources.displayMetrics.density + 0.5).toInt()
}

fun dipToPxFloat(context: Context, dipScale: Float): Int {
    // Same rounding for a fractional dp value: 1.3 dp at density 2 gives 2.6 + 0.5 = 3.1, so 3.
    return (dipScale * context.resources.displayMetrics.density + 0.5).toInt()
}

fun View.getScreenY(): Int {
    val locationXY = intArrayOf(0, 0)
    this.getLocationOnScreen(locationXY)
    // Index 1 of the location array is the y coordinate of the view's top edge on screen.
    return locationXY[1]
}

/**
 * Only the left and right padding come from the insets, and they overwrite any horizontal padding;
 * top and bottom are left as they are.
 */
fun setLayoutInsetsListener(fragmentLayout: FrameLayout) = fragmentLayout.setOnApplyWindowInsetsListener { view, windowInsets ->
    view.updatePadding(
        left = windowInsets.systemWindowInsetLeft,
        right = windowInsets.systemWindowInsetRight
    )
    // The insets are returned unconsumed, so children still receive them.
    windowInsets
}

/**
 * The button is moved out of its current parent, which must exist, and the dialog's views must
 * already be created, because both lookups below throw on null.
 */
fun BottomSheetDialog.addButtonAboveSheet(button: View) {
    val bottomSheet = findViewById<FrameLayout>(R.id.container)!!
    (button.parent as ViewGroup).removeView(button)
    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val keyline1Margin = button.resources.getDimensionPixelSize(R.dimen.keyline1)
    // With keyline1 at 16 px and a 48 px navigation bar, the bottom margin is 64 px.
    params.bottomMargin = keyline1Margin + getNavigationBarHeight(button.context)
    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    // Index childCount appends the button last, so it is drawn over the container's earlier
    // children.
    bottomSheet.addView(button, bottomSheet.childCount, params)

    val designBottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
    val behavior = BottomSheetBehavior.from(designBottomSheet)
    // Each call adds another callback; none are removed here.
    behavior.addBottomSheetCallback(DismissOnSettlingCallback(this))
}

fun setSelectableBackground(view: View) {
    val outValue = TypedValue()
    // If the theme does not resolve the attribute, resourceId stays 0 and setBackgroundResource(0)
    // removes the background.
    view.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    view.setBackgroundResource(outValue.resourceId)
}

/**
 * Apply dynamic status bar height as the top padding of the view, clearing the other paddings.
 */
fun View.setStatusBarPadding() {
    val resources = this.resources
    // The height is read once at call time and is not updated when insets change later.
    val statusBarHeight = getStatusBarHeight(this.context, resources)
   this.setPadding(0, statusBarHeight, 0, 0)
}

/**
 * Sets left, right and bottom only, leaving top untouched; with an initial bottom padding of 16
 * and a bottom inset of 48, every dispatch sets 64, never 112.
 */
fun View.setWindowInsetsPadding() {
    // The padding the view had before the listener is added to the insets on every dispatch.
    val initialPaddingLeft = paddingLeft
    val initialPaddingRight = paddingRight
    val initialPaddingBottom = paddingBottom
    this.setOnApplyWindowInsetsListener { view, windowInsets ->
        // Ensure that the padding applied to the window is not lost.
        view.updatePadding(
            left = windowInsets.systemWindowInsetLeft + initialPaddingLeft,
            right = windowInsets.systemWindowInsetRight + initialPaddingRight,
            bottom = getBottomInset(windowInsets) + initialPaddingBottom
        )

        windowInsets
    }
}

/**
 * The layout params must be MarginLayoutParams when insets arrive, since updateLayoutParams casts
 * them; the captured zeros only cover the initial read.
 */
fun View.setWindowInsetsMargin() {
    // Margins the view had before the listener are added to the insets the same way on every
    // dispatch; the top inset is deliberately passed as 0.
    val initialMargins = layoutParams as? MarginLayoutParams
    val initialLeftMargin = initialMargins?.leftMargin ?: 0
    val initialTopMargin = initialMargins?.topMargin ?: 0
    val initialRightMargin = initialMargins?.rightMargin ?: 0
    val initialBottomMargin = initialMargins?.bottomMargin ?: 0
    this.setOnApplyWindowInsetsListener { view, windowInsets ->
        val marginAdjusted = { marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int ->
            view.updateLayoutParams<MarginLayoutParams> { leftMargin = marginStart + initialLeftMargin; topMargin = marginTop + initialTopMargin ;rightMargin = marginEnd + initialRightMargin; bottomMargin = marginBottom + initialBottomMargin }
        }

        marginAdjusted(
            windowInsets.systemWindowInsetLeft,
            0,
            windowInsets.systemWindowInsetRight,
            getBottomInset(windowInsets)
        )
        windowInsets
    }
}

/**
 * Keeps a view at the screen's top edge clear of the status bar and a display cutout: its top
 * margin grows by the top inset.
 */
fun setTagAwareOuterView(view: View) {
    // Captured once, so each dispatch sets the captured margin plus the current inset, e.g. 8 + 24
    // = 32 every time; the params must be MarginLayoutParams when insets arrive.
    val topMargin = (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
    view.setOnApplyWindowInsetsListener { v, windowInsets ->
        v.updateLayoutParams<MarginLayoutParams> { this.topMargin = topMargin + windowInsets.systemWindowInsetTop }
        windowInsets
    }
}

/**
 * Unlike setWindowInsetsPadding, the view's own bottom padding is discarded and replaced by the
 * inset; left, right and top padding stay as they are.
 */
fun View.setWindowInsetsListener() {
    this.setOnApplyWindowInsetsListener { view, windowInsets ->
        // Ensure that our content doesn't hide behind the home indicator bar or navigation bar.
        view.updatePadding(
            bottom = getBottomInset(windowInsets)
        )
        windowInsets
    }
}

fun getBottomInset(windowInsets: WindowInsets): Int {
    // From Q on, the tappable-element inset is used, otherwise the system-window inset, so the
    // same layout can get different bottom values on different versions.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val tappableElementInsets = windowInsets.tappableElementInsets
        tappableElementInsets.bottom
    } else {
        @Suppress("DEPRECATION")
        windowInsets.systemWindowInsetBottom
    }
}

/**
 * Elevation grows linearly with scroll until keyline1, then stays at toolbar_elevation: with
 * keyline1 16 px and a 4 px maximum, scrollY 8 gives 2 px and scrollY 40 gives 4 px.
 */
fun updateToolbarElevation(context: Context, view: View, scrollY: Int) {
    val maxElevation = context.resources.getDimension(R.dimen.toolbar_elevation)
    val maxScroll = context.resources.getDimension(R.dimen.keyline1)

    val updatedElevation = if (scrollY.toFloat() < maxScroll) {
        maxElevation * (scrollY.toFloat() / maxScroll)
    } else {
        maxElevation
    }

    view.elevation = updatedElevation
}

/**
 * Turning off long-click and selection stops the usual routes to selection, and a callback whose
 * onCreateActionMode returns false cancels any copy or paste action mode that still starts.
 */
fun disableTextSelection(editText: EditText) {
    editText.apply {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
                return false
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                // Intentionally blank
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
                return false
            }
        }
    }
}

/**
 * setOnEditorActionListener keeps a single listener, so setOnDoneListener and setOnNextListener on
 * the same view keep only the last one set.
 */
fun TextView.setOnDoneListener(listener: (() -> Unit)) =
    setOnEditorActionListener(object : SimpleEditorActionListener(SimpleEditorActionListener.Action.DONE) {
        override fun onActionPerformed() = listener.invoke()
    })

fun TextView.setOnNextListener(listener: (() -> Unit)) =
    setOnEditorActionListener(object : SimpleEditorActionListener(SimpleEditorActionListener.Action.NEXT) {
        override fun onActionPerformed() = listener.invoke()
    })

fun dipToPxRounded(dip: Int, context: Context): Int {
    // Uses the same formula and rounding as dipToPx.
    return (dip * context.resources.displayMetrics.density + 0.5).toInt()
}

fun View.fadeIn(duration: Long = 200) {
    // A fade out still pending would otherwise take this fade in, and its end action hide the view after it.
    this.animate().cancel()
    // The view becomes VISIBLE when the animation starts; if its alpha is already 1, it appears at
    // once with no visible fade.
    this.animate()
        .alpha(1f)
        .withStartAction { visibility = View.VISIBLE }
        .setDuration(duration)
}

fun View.fadeOut(duration: Long = 200) {
    // The end action runs only if the fade finishes, so a fadeIn that cancels it leaves the view
    // visible.
    this.animate()
        .withEndAction { visibility = View.GONE }
        .alpha(0f)
        .setDuration(duration)
}

fun View.fadeOutQuick() {
    // Uses the same 200 ms as fadeOut's default.
    this.fadeOut(200)
}

fun getQuantityStringWithCount(res: Resources, @PluralsRes plural: Int, count: Int): String {
    // count is passed twice: once to choose the plural form, once as the format argument, so 1
    // picks the singular text with "1" filled in.
    return res.getQuantityString(plural, count, count)
}

/**
 * Does nothing when attributeSet is null; the TypedArray is recycled in finally even if block
 * throws, so block must not keep it.
 */
inline fun withStyledAttributes(
    attributeSet: AttributeSet?,
    context: Context,
    @StyleableRes attrs: IntArray,
    block: TypedArray.() -> Unit
) {
    if (attributeSet == null) {
        return
    }

    context.theme.obtainStyledAttributes(
        attributeSet,
        attrs,
        0,
        0
    ).apply {
        try {
            block()
        } finally {
            recycle()
        }
    }
}

fun getStyledBoolean(context: Context, attrs: AttributeSet?): Boolean {
    if (attrs == null) {
        return false
    }

    val styledAttributes = context.theme.obtainStyledAttributes(
        attrs,
        velrato.android.features.common.R.styleable.attrIdsGroupB,
        0,
        0
    )

    return try {
        // Reads index 0 of attrIdsGroupB and falls back to false when the attribute is unset; a
        // null attrs also gives false above.
        styledAttributes.getBoolean(0, false)
    } finally {
        styledAttributes.recycle()
    }
}

fun getStatusBarHeight(context: Context, resources: Resources): Int {
    // From R on, the height comes from the current window's status-bar insets, which reflect
    // whether the bar is shown; before R the platform dimen is used and the resources argument
    // only matters there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsets = context.getSystemService(WindowManager::class.java)?.currentWindowMetrics?.windowInsets
        if (windowInsets != null) {
            windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            0
        }
    } else {
        // getIdentifier returns 0 when the dimen is absent, which yields 0 here.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun ViewGroup.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hide the keyboard whether it was shown implicitly or explicitly; the view's window
    // token identifies the window.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Posts a layout update of this view's parent to the parent's message queue.
 */
fun View.postLayoutToParent() {
    // The cast throws if the view has no parent or is the root, whose parent is not a View.
    val parentView = parent as View
    // Laying out at the parent's current bounds makes it lay out its children again without moving
    // itself.
    parentView.post { parentView.layout(parentView.left, parentView.top, parentView.right, parentView.bottom) }
}

fun ViewGroup.inflateView(layoutRes: Int): View {
    // attachToRoot is false: the parent only supplies layout params, and the caller must add the
    // returned view.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

// The same operations under the names the callers use.
fun View.setOnClick(listener: (View) -> Unit) = setOnClickListenerWithDelay(500, listener)

fun View.onClick(listener: (View) -> Unit) = setOnClickListenerWithDelay(500, listener)

fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.invisible() = setInvisible()

fun View.show() = setVisible()

/**
 * hide maps to GONE, not INVISIBLE, so the view frees its space, the same as gone.
 */
fun View.hide() = setGone()

/**
 * The view helpers above in the form `UIExtensionsUtils.setVisible(view)`, as the callers (and the
 * Java code) write them.
 */
object UIExtensionsUtils {
    @JvmStatic fun setVisible(view: View) = view.setVisible()
    @JvmStatic fun setGone(view: View) = view.setGone()
    @JvmStatic fun setInvisible(view: View) = view.setInvisible()
    @JvmStatic fun visible(view: View) = view.setVisible()
    @JvmStatic fun gone(view: View) = view.setGone()
    @JvmStatic fun invisible(view: View) = view.setInvisible()
    @JvmStatic fun show(view: View) = view.setVisible()
    @JvmStatic fun hide(view: View) = view.setGone()
    // Both click forwards use the same fixed 500 ms window as setOnClick.
    @JvmStatic fun setOnClick(view: View, listener: (View) -> Unit) = view.setOnClickListenerWithDelay(500, listener)
    @JvmStatic fun onClick(view: View, listener: (View) -> Unit) = view.setOnClickListenerWithDelay(500, listener)
    @JvmStatic fun dipToPx(dip: Int, context: Context): Int = velrato.android.common.extensions.dipToPx(dip, context)
    @JvmStatic fun dipToPxFloat(context: Context, dipScale: Float): Int = velrato.android.common.extensions.dipToPxFloat(context, dipScale)
    @JvmStatic fun getNavigationBarHeight(context: Context): Int = velrato.android.common.extensions.getNavigationBarHeight(context)
    @JvmStatic fun getStatusBarHeight(context: Context, resources: Resources): Int = velrato.android.common.extensions.getStatusBarHeight(context, resources)
    @JvmStatic fun updateToolbarElevation(context: Context, view: View, scrollY: Int) = velrato.android.common.extensions.updateToolbarElevation(context, view, scrollY)
    @JvmStatic fun showBottomSheetFragment(fragment: BottomSheetDialogFragment, view: View) = fragment.showBottomSheetFragment(view)
    @JvmStatic fun showBottomSheet(fragment: BottomSheetDialogFragment, view: View) = fragment.showBottomSheetFragment(view)
    @JvmStatic fun setTintColor(drawable: Drawable, @ColorInt color: Int) = velrato.android.common.extensions.setTintColor(drawable, color)
    @JvmStatic fun setStatusBarPadding(view: View) = view.setStatusBarPadding()
    // Despite the name, it sets the top padding and zeroes the other sides, exactly like
    // setStatusBarPadding.
    @JvmStatic fun addStatusBarPadding(view: View) = view.setStatusBarPadding()
    @JvmStatic fun setWindowInsetsMargin(view: View) = view.setWindowInsetsMargin()
    @JvmStatic fun setWindowInsetsListener(view: View) = view.setWindowInsetsListener()
    @JvmStatic fun getStyledBoolean(context: Context, attrs: AttributeSet?): Boolean = velrato.android.common.extensions.getStyledBoolean(context, attrs)
    @JvmStatic fun bindElevationOnScroll(recyclerView: RecyclerView, view: View) = recyclerView.bindElevationOnScroll(view)
    @JvmStatic fun setRepeatOnTouch(view: View, onClickListener: (View) -> Unit) = velrato.android.common.extensions.setRepeatOnTouch(view, onClickListener)
    @JvmStatic fun setLayoutInsetsListener(fragmentLayout: FrameLayout) = velrato.android.common.extensions.setLayoutInsetsListener(fragmentLayout)
    @JvmStatic fun parseColorOrDefault(defaultColor: Int, hexColor: String?): Int = velrato.android.common.extensions.parseColorOrDefault(defaultColor, hexColor)
    @JvmStatic fun inflateView(viewGroup: ViewGroup, layoutRes: Int): View = viewGroup.inflateView(layoutRes)
    @JvmStatic fun getScreenY(view: View): Int = view.getScreenY()
    @JvmStatic fun getQuantityStringWithCount(res: Resources, @PluralsRes plural: Int, count: Int): String = velrato.android.common.extensions.getQuantityStringWithCount(res, plural, count)
    // JvmOverloads also gives Java a one-argument form that uses 200 ms.
    @JvmStatic @JvmOverloads fun fadeIn(view: View, duration: Long = 200) = view.fadeIn(duration)
    @JvmStatic @JvmOverloads fun fadeOut(view: View, duration: Long = 200) = view.fadeOut(duration)
    @JvmStatic fun fadeOutQuick(view: View) = view.fadeOutQuick()
}
