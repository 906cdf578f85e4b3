/*
 * Handles clicks on the pricing screen, with the behaviour picked by the mode fixed at
 * construction, so one listener class can serve several buttons. Modes 0, 1 and 2 each reset the
 * plan selection on the presenter's view, show one selection icon, and store the matching product
 * from membershipInventory as the presenter's selectedProduct. Mode 3 forwards to
 * onBecomeProClicked, and any other value finishes the view.
 */
package app.pricing.listeners

import android.view.View
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity

class ProPricingClickListener(val activity: ProPricingActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val presenter = activity.presenter
                presenter.view.resetPlanSelection()
                presenter.view.binding.quarterlySelectedIcon.setVisible()
                // The safe call sets selectedProduct to null when membershipInventory is null.
                presenter.selectedProduct = presenter.membershipInventory?.quarterlyProduct()
            }
            1 -> {
                val presenter = activity.presenter
                presenter.view.resetPlanSelection()
                presenter.view.binding.monthlySelectedIcon.setVisible()
                presenter.selectedProduct = presenter.membershipInventory?.monthlyProduct()
            }
            2 -> {
                val presenter = activity.presenter
                presenter.view.resetPlanSelection()
                val pricingView = presenter.view
                // Only the yearly branch also hides yearlyBadge.
                pricingView.binding.yearlyBadge.setInvisible()
                pricingView.binding.yearlySelectedIcon.setVisible()
                presenter.selectedProduct = presenter.membershipInventory?.yearlyProduct()
            }
            3 -> {
                activity.presenter.onBecomeProClicked()
            }
            else -> {
                activity.presenter.view.finish()
            }
        }
    }
}
