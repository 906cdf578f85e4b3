package velrato.android.common.presentation.widget.card.base

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.features.common.databinding.WidgetBaseCardBinding
import javax.inject.Inject

abstract class BaseCardView : ConstraintLayout {

    @Inject
    lateinit var accentColor: AccentColor

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetBaseCardBinding.inflate(LayoutInflater.from(context), this)
    }

    private lateinit var actionCard: ActionCard
    private lateinit var doubleButtonActionCard: DoubleButtonActionCard

    // The promotion holder gets inflated the first time a promotion is given
    private lateinit var promotionHolder: View
    private lateinit var promotionImage: ImageView
    private lateinit var promotionText: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // region Lifecycle-related
    init {
        // Runs from the base init, before subclass property initializers, so subclass initViews()
        // and shouldShow() cannot rely on the subclass's own fields yet.
        setUp()
    }

    fun setUp() {
        CommonInjector.getViewComponent(this).injectBaseCardView(this)
        initViews()

        // The card only becomes clickable once setCardClickListener is called.
        binding.card.isClickable = false

        // Clips the content to the frame's outline, so children follow its rounded shape.
        binding.contentFrame.clipToOutline = true

        // If the contents aren't shown anyway don't bother with the rest
        if (!this.shouldShow()) {
            // onShown() is skipped here; updateVisibility() calls it later if the card turns
            // visible.
            this.setGone()
            return
        }
        onShown()
    }

    open fun onShown() {
        // Do nothing by default
    }

    /**
     * Override this to override any initialisation of view elements given by this parent.
     * Pureley virtual, so must be implemented in the child class.
     */
    abstract fun initViews()

    /**
     * This is called whenever the "update" of this card's visibility has detected that the card is
     * shown and will remain shown. This is called at the end of each internal call to deal with
     * the previous logic after showing/hiding the card.
     */
    abstract fun onVisible()

    // endregion

    fun getBottomActionCard(): ActionCard? {
        // Null until addBottomActionCard() has been called.
        return if (::actionCard.isInitialized) actionCard else null
    }

    fun getDoubleButtonBottomActionCard(): DoubleButtonActionCard? {
        // Null until addDoubleButtonActionCard() has been called.
        return if (::doubleButtonActionCard.isInitialized) doubleButtonActionCard else null
    }

    fun getTopActionTextView(): BrandAwareTextView {
        return binding.topActionText
    }

    fun updateVisibility() {
        if (shouldShow()) {
            // onShown() fires only on the change to visible, while onVisible() fires on every call
            // where the card should show.
            if (visibility != View.VISIBLE) {
                this.setVisible()
                onShown()
            }
            onVisible() // What else to do when visible
        } else if (visibility == View.VISIBLE) {
            // Only a VISIBLE card is hidden; one that is INVISIBLE stays as it is.
            this.setGone()
        }
    }

    /**
     * Shows or hides the card and reloads what it shows (the same as [updateVisibility]).
     */
    open fun refresh() = updateVisibility()

    /**
     * The screen holding the card came back to the front: the card is refreshed.
     */
    open fun onResume() = refresh()

    /**
     * This is used to show/hide cards.
     *
     * @return Whether this card should show up or not.
     */
    abstract fun shouldShow(): Boolean

    fun clearOverflowMenu() {
        // This resets the card's click handling, not the overflow icon.
        binding.card.setOnClickListener(null)
        binding.card.isClickable = false
    }

    fun setOverflowMenu(menuItems: Array<String>?, listener: OnOverflowClickedListener) {
        // A null or empty list hides the icon as INVISIBLE, so it still takes up layout space.
        if (menuItems != null && menuItems.isNotEmpty()) {
            binding.overflowMenu.setVisible()
            binding.overflowMenu.setOnClickListener(OnOverflowClickListener(menuItems, listener))
        } else {
            binding.overflowMenu.setInvisible()
        }
    }

    fun showPromotion() {

        if (!::promotionHolder.isInitialized) {
            // A ViewStub inflates only once, so the inflated holder and its children are cached
            // for later calls.
            this.promotionHolder = binding.promotionStub.inflate()

            promotionImage = promotionHolder.findViewById<ImageView>(velrato.android.virtuagym.pro.huxsport.R.id.promotion_content_image)!!
            promotionText = promotionHolder.findViewById<TextView>(velrato.android.virtuagym.pro.huxsport.R.id.promotion_content_text)!!
        }

        this.promotionImage.setImageResource(velrato.android.virtuagym.pro.huxsport.R.drawable.ic_nutrition_toned)
        this.promotionText.setText(velrato.android.virtuagym.pro.huxsport.R.string.nutrition_plan_card_promotion_description_coach)
        this.promotionText.setPadding(this.promotionText.paddingLeft, this.promotionText.paddingTop, this.promotionText.paddingRight, resources.getDimension(velrato.android.virtuagym.pro.huxsport.R.dimen.keyline1).toInt())

        // Change layout based on promotion layout
        val oneTwoLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Places the promotion below the title and stretches it to the parent's sides and bottom.
        oneTwoLayoutParams.topToBottom = binding.cardTitle.id
        oneTwoLayoutParams.leftToLeft = LayoutParams.PARENT_ID
        oneTwoLayoutParams.rightToRight = LayoutParams.PARENT_ID
        oneTwoLayoutParams.bottomToBottom = LayoutParams.PARENT_ID

        val margin = resources.getDimensionPixelSize(velrato.android.virtuagym.pro.huxsport.R.dimen.keyline1)
        oneTwoLayoutParams.setMargins(margin, 0, margin, margin)
        this.promotionHolder.layoutParams = oneTwoLayoutParams
        this.promotionHolder.setVisible()

        // The promotion replaces the card content rather than sitting beside it.
        binding.card.setGone()

        // Hide top action button
        this.hideTopAction()
    }

    fun hideTopAction() {
        binding.topActionText.setGone()
        binding.topButton.setGone()
    }

    /**
     * Sets the top action (with text and listener) of this card
     *
     * @param title    Text for the action
     * @param listener OnClickListener for the action
     */
    fun setTopAction(title: String, listener: View.OnClickListener) {
        binding.topActionText.text = title
        binding.topButton.setOnClickListener(listener)
        binding.topActionText.setVisible()
        binding.topButton.setVisible()
    }

    /**
     * Add the bottom action card.
     */
    fun addBottomActionCard() {
        // Calling this again only reshows the existing card instead of adding a second one.
        if (::actionCard.isInitialized) {
            actionCard.setVisible()
        } else {
            actionCard = ActionCard(context)
            actionCard.translationY = resources.getDimension(velrato.android.virtuagym.pro.huxsport.R.dimen.base_card_action_card_tanslation_y)

            val layoutParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParam.topToBottom = binding.card.id
            // Placed below the card and offset by translationY, which moves only the drawing, not
            // the layout.
            binding.cardLayout.addView(actionCard, layoutParam)
        }
    }

    fun addDoubleButtonActionCard() {
        if (::doubleButtonActionCard.isInitialized) {
            doubleButtonActionCard.setVisible()
        } else {
            doubleButtonActionCard = DoubleButtonActionCard(context)
            // Added before the layoutParams are read, so they are ConstraintLayout params and the
            // cast below holds.
            binding.cardLayout.addView(doubleButtonActionCard)

            val actionCardLayoutParams = doubleButtonActionCard.layoutParams as LayoutParams
            actionCardLayoutParams.leftToLeft = LayoutParams.PARENT_ID
            actionCardLayoutParams.rightToRight = LayoutParams.PARENT_ID
            actionCardLayoutParams.topToBottom = binding.card.id
            doubleButtonActionCard.layoutParams = actionCardLayoutParams
        }
    }

    fun setCardClickListener(listener: (View) -> Unit) {
        binding.card.setOnClick(listener)
        binding.card.isClickable = true
    }

    /**
     * Adds contentView to the content frame of this card
     *
     * @param contentView Content for this card
     */
    fun setContentView(contentView: View) {
        // Any earlier content is replaced, not stacked.
        binding.contentFrame.removeAllViews()
        binding.contentFrame.addView(contentView)
    }

    /**
     * Sets title of the card.
     * When title is passed null it will hide the title view.
     * When title is not null it will display title view and move card view with delta translation.
     */
    fun setTitle(title: String?) {
        binding.cardTitle.text = title

        if (title != null) {
            // A negative translation draws the card upward by content_spacing when a title is
            // shown.
            binding.card.translationY = -resources.getDimension(velrato.android.virtuagym.pro.huxsport.R.dimen.content_spacing)
            binding.cardTitle.setVisible()
        } else {
            binding.card.translationY = 0f
            binding.cardTitle.setGone()
        }
    }

    /**
     * Override this when you want to do something when the overflow menu is clicked
     */
    interface OnOverflowClickedListener {
        fun onItemClicked(index: Int)
    }

    inner class OnOverflowClickListener constructor(
        private val menuItems: Array<String>,
        val listener: OnOverflowClickedListener
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val builder = AlertDialog.Builder(context)
            // which is the index into menuItems of the tapped item.
            builder.setItems(menuItems) { _, which -> listener.onItemClicked(which) }
            builder.show()
        }
    }
}
