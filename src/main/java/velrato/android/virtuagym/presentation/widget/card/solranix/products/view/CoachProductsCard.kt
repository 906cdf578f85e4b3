/*
 * Card view that inflates its product list layout, hands itself to CoachProductsCardPresenter and
 * carries out the presenter's calls through BaseCardView helpers. initViews injects the presenter.
 * onShown then inflates and binds the layout, sets it as content, wires the card click to
 * toggleExpanded and calls attachView, so binding exists before the presenter can call
 * animateHeight. Height changes are made by animating the products container's layout height.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.products.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.solranix.products.presenter.CoachProductsCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetCoachProductsCardBinding
import javax.inject.Inject

class CoachProductsCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), CoachProductsCardPresenter.View {

    companion object {
        /**
         * Animated value that the update listener skips rather than applying as a height.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var presenter: CoachProductsCardPresenter

    lateinit var binding: WidgetCoachProductsCardBinding

    override fun initViews() {
        Injector.getViewComponent(this).injectCoachProductsCard(this)
    }

    override fun onVisible() {
        presenter
    }

    /**
     * Each call inflates a fresh layout, replaces binding and attaches the presenter again.
     */
    override fun onShown() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.widget_coach_products_card, null, false)

        binding = WidgetCoachProductsCardBinding.bind(view)

        setContentView(view)

        setCardClickListener { presenter.toggleExpanded() }

        presenter.attachView(this)
    }

    override fun shouldShow(): Boolean {
        return true
    }

    /**
     * Read from the dimension resource on every access, as a pixel value.
     */
    override val productItemHeight: Float
        get() = resources.getDimension(R.dimen.coach_product_item_height)

    override fun setCardClickablity(clickable: Boolean) {
        if (clickable) {
            setCardClickListener { presenter.toggleExpanded() }
        } else {
            clearOverflowMenu()
        }
    }

    override fun setCardTitle(title: String) {
        setTitle(title)
    }

    /**
     * True shows show_more and false shows show_less; the presenter passes its expanded flag here.
     */
    override fun setTopActionTitle(collapsed: Boolean) {
        val topActionTitle =
            if (collapsed) R.string.show_more else R.string.show_less
        getTopActionTextView().text = resources.getString(topActionTitle)
    }

    /**
     * Shows the given title, and a tap on the top action toggles the presenter's height.
     */
    override fun setTopActionTitleAndListener(title: String) {
        setTopAction(title) {
            presenter.toggleExpanded()
        }
    }

    /**
     * Starts from the container's current height, so each call begins wherever the layout
     * currently stands. A duration of 0 goes straight to the target.
     */
    fun animateHeight(height: Int, duration: Long) {
        val valueAnimator = ValueAnimator.ofInt(binding.productsContainer.height, height)
        valueAnimator.interpolator = DecelerateInterpolator(2f)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { value ->
            val animatedValue =
                value.animatedValue as Int
            val layoutParams = binding.productsContainer
                .layoutParams
            // A zero value is never applied, so a target of 0 leaves the container at its last
            // nonzero height.
            if (animatedValue != DEFAULT_VALUE) {
                layoutParams.height = animatedValue
                binding.productsContainer.layoutParams = layoutParams
            }
        }
        valueAnimator.start()
    }
}
