/*
 * A card that shows a pro subscription's prices. It injects itself when its views are initialised,
 * always answers that it should be shown, and inflates its layout only in onShown. The price
 * setters write into that layout, so they must run after onShown, because the lateinit binding
 * throws if read before it is assigned.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.WidgetProSubscriptionViewBinding

class ProSubscriptionCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    lateinit var binding: WidgetProSubscriptionViewBinding

    override fun initViews() {
        Injector.getViewComponent(this).injectProSubscriptionCard(this)
    }

    override fun shouldShow(): Boolean {
        return true
    }

    override fun onVisible() {
    }

    override fun onShown() {
        binding = WidgetProSubscriptionViewBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
    }

    fun setPricePerMonth(monthlyPrice: String) {
        binding.subtitlePricePerMonth.text = monthlyPrice
    }

    fun setTotalPrice(totalPrice: String) {
        binding.titleTotalPrice.text = totalPrice
    }
}
