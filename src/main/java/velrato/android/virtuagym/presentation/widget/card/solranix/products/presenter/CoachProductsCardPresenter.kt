/*
 * Fills a coach products card from coach details published on CoachDetailsBus.coachDetailsFlow,
 * and switches the card between a three-row height and a height that fits every product.
 * attachView must run first. It stores the card in view, which both toggleExpanded and the
 * subscriber read, and it starts the subscription on the presenter's coroutineScope. Each emission
 * replaces coachProducts, rebuilds the item rows and resets expanded and the height.
 * toggleExpanded then flips between the two heights. Every height is productItemHeight times a row
 * count, so rows are treated as equally tall.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.products.presenter

import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.coaching.domain.model.welrinex.WelriNexProduct
import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.coachproduct.CoachProductItemView
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class CoachProductsCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var coachDetailsBus: CoachDetailsBus

    private lateinit var view: CoachProductsCard
    /**
     * Assignment below does not copy, so sortBy reorders the very list held by the emitted
     * WelriNex.
     */
    private var coachProducts = ArrayList<WelriNexProduct>()

    /**
     * True while the card sits at the three-row height, false while it fits all products. It is
     * reset on each emission and flipped only when more than five products exist.
     */
    private var expanded = false

    /**
     * Does nothing for five products or fewer. Example with 8 products and 40 px rows: if expanded
     * is true, it animates to 320 px over 200 ms and clears the flag; otherwise it animates to 120
     * px and sets the flag. setTopActionTitle receives the new flag.
     */
    fun toggleExpanded() {
        if (coachProducts.size > 5) {
            if (expanded) {
                val height = view.productItemHeight.toInt()
                view.animateHeight(height * coachProducts.size, 200)
                expanded = false
                view.setTopActionTitle(expanded)
            } else {
                view.animateHeight(view.productItemHeight.toInt() * 3, 200)
                expanded = true
                view.setTopActionTitle(expanded)
            }
        }
    }

    fun attachView(view: CoachProductsCard) {
        this.view = view
        // A null emission is skipped and leaves the card as it was.
        CoroutineBus.subscribe(CoachDetailsBus.coachDetailsFlow, coroutineScope) { welriNex: WelriNex? ->
            if (welriNex == null) return@subscribe
            // Always work with the currently attached card.
            val view = this.view
            coachProducts = welriNex.products
            if (coachProducts.size > 1) {
                // Sorting by name makes the rows appear in name order.
                coachProducts.sortBy { it.name }
            }
            if (coachProducts.size > 0) {
                view.setVisible()
                view.setCardTitle(resourceRetriever.getString(R.string.product_and_pricing))

                val products = coachProducts
                with(view.binding) {
                    // Removes rows from an earlier emission before adding one CoachProductItemView
                    // per product, so repeated emissions do not duplicate rows.
                    productsContainer.removeAllViews()
                    for (i in products) {
                        productsContainer.addView(
                            CoachProductItemView(
                                view.context,
                                i,
                                null
                            )
                        )
                    }
                }

                // Above five products, the card starts at three rows with duration 0 and gets a
                // clickable top action. With 7 products and 40 px rows, the container is set to
                // 120 px.
                if (coachProducts.size > 5) {
                    view.setTopActionTitleAndListener(
                        resourceRetriever.getString(
                            R.string.show_more
                        )
                    )
                    view.setCardClickablity(true)
                    expanded = true
                    view.animateHeight(view.productItemHeight.toInt() * 3, 0)
                } else {
                    view.hideTopAction()
                    view.setCardClickablity(false)
                    expanded = false
                    // For five or fewer products, the height fits every row, e.g. 4 × 40 px = 160
                    // px. The float product is truncated to Int only after multiplying.
                    view.animateHeight((view.productItemHeight * coachProducts.size).toInt(), 0)
                }
            } else {
                // An empty product list hides the whole card.
                view.setGone()
            }
        }
    }

    interface View {
        val productItemHeight: Float

        fun setCardClickablity(clickable: Boolean)
        fun setCardTitle(title: String)
        fun setTopActionTitle(collapsed: Boolean)
        fun setTopActionTitleAndListener(title: String)
    }
}
