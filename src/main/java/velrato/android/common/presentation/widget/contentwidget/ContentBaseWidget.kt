/*
 * Base for content cards. Each card has a title, an optional top action, an optional image menu, a
 * content frame that subclasses fill, and a promotion panel inflated lazily that can replace the
 * content. Both constructors inject dependencies, run setupViews, then hide the card or call
 * onShown depending on shouldShow. showWidget and refresh check shouldShow again later.
 * showPromotion and showContent switch between promotion and content frame. showContent brings the
 * top actions back only if a click listener was set on the top button.
 */
package velrato.android.common.presentation.widget.contentwidget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetContentBaseBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
abstract class ContentBaseWidget : ConstraintLayout {

    /**
     * Inflated into this layout on first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetContentBaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * These three are assigned together in lazyInflatePromotionView; check
     * promotionHolder.isInitialized before touching any of them.
     */
    private lateinit var promotionHolder: View
    private lateinit var promotionImage: ImageView
    private lateinit var promotionText: TextView

    /**
     * Set inside initialize and used to tint menu icons.
     */
    @Inject
    lateinit var accentColor: AccentColor

    protected abstract val shouldShow: Boolean

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    /**
     * setAttributes runs before initialize, so subclasses can read attributes before setupViews
     * and shouldShow are used.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setAttributes(attrs)
        initialize(context)
    }

    protected open fun setAttributes(attrs: AttributeSet) {
    }

    fun setTitle(@StringRes titleId: Int) {
        binding.contentTitle.setText(titleId)
        UIExtensionsUtils.setVisible(binding.contentTitle)
    }

    fun setTitle(title: String) {
        binding.contentTitle.text = title
        UIExtensionsUtils.setVisible(binding.contentTitle)
    }

    fun hideTopActions() {
        UIExtensionsUtils.setGone(binding.topActionText)
        UIExtensionsUtils.setGone(binding.topButton)
    }

    /**
     * Injection must come first because setupViews and shouldShow may use injected fields. This
     * runs from the superclass constructor, so subclass property initializers have not run yet
     * when these are called.
     */
    fun initialize(context: Context) {
        CommonInjector.getViewComponent(this).injectContentBaseWidget(this)
        setupViews()

        if (!shouldShow) {
            UIExtensionsUtils.setGone(this)
        } else {
            onShown()
        }
    }

    protected abstract fun setupViews()

    fun showWidget() {
        // Does nothing when shouldShow is false; hiding is left to refresh and initialize. onShown
        // fires only when visibility changes, but refreshContent runs on every call.
        if (shouldShow) {
            if (visibility != VISIBLE) {
                UIExtensionsUtils.setVisible(this)
                onShown()
            }

            refreshContent()
        }
    }

    protected abstract fun refreshContent()

    /**
     * Shows (and reloads) the widget when it should show, and hides it otherwise.
     */
    open fun refresh() {
        if (shouldShow) {
            showWidget()
        } else {
            UIExtensionsUtils.setGone(this)
        }
    }

    protected open fun onShown() {
    }

    fun removePadding() {
        binding.contentFrame.setPadding(0, 0, 0, 0)
    }

    /**
     * Old icons are removed, so each call replaces the menu. Each icon is tinted with the accent
     * colour, padded sideways by content_spacing and given the theme's action bar item background.
     * A click reports its drawable resource id.
     */
    fun setMenuItems(
        @DrawableRes menuItems: List<Int>,
        menuListener: OnImageMenuClickedListener
    ) {
        UIExtensionsUtils.setVisible(binding.imagesMenu)
        binding.imagesMenu.removeAllViews()
        for (itemRes in menuItems) {
            val itemView = ImageView(context)
            itemView.setImageResource(itemRes)
            itemView.setOnClickListener {
                menuListener.onImageMenuClicked(itemRes)
            }

            // SRC_IN keeps the icon's shape but replaces its colours with the accent colour.
            itemView.setColorFilter(PorterDuffColorFilter(accentColor.resolveColor(), PorterDuff.Mode.SRC_IN))
            val padding = resources.getDimensionPixelSize(R.dimen.content_spacing)
            itemView.setPadding(padding, 0, padding, 0)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.actionBarItemBackground, outValue, true)
            itemView.setBackgroundResource(outValue.resourceId)
            binding.imagesMenu.addView(itemView)
        }
    }

    /**
     * The panel sits under the title, stretched between the parent's edges, with keyline1 margins
     * at the sides and bottom. The content frame is hidden, and the top actions too unless
     * keepTopActions is set.
     */
    fun showPromotion(promotionImageRes: Int, promotionTextRes: Int, clickListener: OnClickListener?, keepTopActions: Boolean) {
        lazyInflatePromotionView()

        promotionImage.setImageResource(promotionImageRes)
        promotionText.setText(promotionTextRes)
        promotionHolder.setOnClickListener(clickListener)

        val promotionView = promotionHolder
        val promotionContentParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        promotionContentParams.topToBottom = binding.contentTitle.id
        promotionContentParams.leftToLeft = LayoutParams.PARENT_ID
        promotionContentParams.rightToRight = LayoutParams.PARENT_ID
        promotionContentParams.bottomToBottom = LayoutParams.PARENT_ID
        val promotionContentSpacing = resources.getDimensionPixelSize(R.dimen.keyline1)
        promotionContentParams.setMargins(promotionContentSpacing, 0, promotionContentSpacing, promotionContentSpacing)
        promotionView.layoutParams = promotionContentParams

        UIExtensionsUtils.setVisible(promotionView)
        UIExtensionsUtils.setGone(binding.contentFrame)

        if (!keepTopActions) {
            hideTopActions()
        }
    }

    private fun lazyInflatePromotionView() {
        // A ViewStub can be inflated only once, so later calls reuse the views found the first
        // time.
        if (!::promotionHolder.isInitialized) {
            promotionHolder = binding.promotionStub.inflate()
            promotionImage = promotionHolder.findViewById<ImageView>(R.id.promotion_content_image)!!
            promotionText = promotionHolder.findViewById<TextView>(R.id.promotion_content_text)!!
        }
    }

    fun setTopActionTitleRes(@StringRes actionTitle: Int, listener: OnClickListener) {
        binding.topActionText.setText(actionTitle)
        binding.topButton.setOnClickListener(listener)
        UIExtensionsUtils.setVisible(binding.topActionText)
        UIExtensionsUtils.setVisible(binding.topButton)
    }

    fun setTopActionTitle(actionTitle: String, listener: OnClickListener) {
        binding.topActionText.text = actionTitle
        binding.topButton.setOnClickListener(listener)
        UIExtensionsUtils.setVisible(binding.topActionText)
        UIExtensionsUtils.setVisible(binding.topButton)
    }

    protected fun setContentView(contentView: View) {
        binding.contentFrame.removeAllViews()
        binding.contentFrame.addView(contentView)
    }

    /**
     * Whether the top action is shown again depends on whether topButton has a click listener,
     * which only the setTopAction methods set.
     */
    fun showContent() {
        if (::promotionHolder.isInitialized) {
            UIExtensionsUtils.setGone(promotionHolder)
        }

        UIExtensionsUtils.setVisible(binding.contentFrame)

        if (binding.topButton.hasOnClickListeners()) {
            UIExtensionsUtils.setVisible(binding.topActionText)
            UIExtensionsUtils.setVisible(binding.topButton)
        } else {
            hideTopActions()
        }
    }

    /**
     * Told which menu icon (its drawable resource) was tapped.
     */
    interface OnImageMenuClickedListener {
        /**
         * The empty default body lets implementers skip overriding.
         */
        fun onImageMenuClicked(@DrawableRes menuItem: Int) {
        }
    }
}
