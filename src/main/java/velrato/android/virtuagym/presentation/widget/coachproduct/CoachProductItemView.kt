/*
 * Displays one coach product as a row with its name and a price formatted as, for example, "€
 * 1.234,50". The listener decides the mode: with one, tapping the row edits and the close icon
 * deletes; without one, the row is read-only, the close icon and edit spacing are gone and the
 * price uses 14sp text. The binding inflates and attaches its layout on first use in init.
 */
package velrato.android.virtuagym.presentation.widget.coachproduct

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import velrato.android.coaching.domain.model.welrinex.WelriNexProduct
import velrato.android.common.extensions.setGone
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetCoachProductBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.LazyThreadSafetyMode

class CoachProductItemView(
    context: Context,
    val product: WelriNexProduct,
    val listener: Listener?
) : RelativeLayout(context) {

    interface Listener {
        fun onDelete(productItemView: CoachProductItemView, product: WelriNexProduct)
        fun onEdit(product: WelriNexProduct)
    }

    /**
     * The first access inflates the layout with this as parent, adds it as this view's child and
     * binds it; NONE means no locking, so it must be touched from one thread only.
     */
    private val binding: WidgetCoachProductBinding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.widget_coach_product, this, false)
        addView(rootView)
        WidgetCoachProductBinding.bind(rootView)
    }

    init {
        Injector.getViewComponent(this)

        if (listener == null) {
            binding.editSpacing.setGone()
        }

        if (listener != null) {
            binding.productContainer.setOnClickListener { listener.onEdit(product) }
        }

        bindProduct()

        if (listener != null) {
            // Passes this row so the listener can remove the matching view.
            binding.closeIcon.setOnClickListener { listener.onDelete(this, product) }
        } else {
            binding.closeIcon.setGone()
        }
    }

    /**
     * Changes the size only in read-only mode; otherwise the layout's size stays.
     */
    private fun setTextSize(textView: TextView) {
        if (listener == null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    fun bindProduct() {
        binding.productName.text = product.name
        val price = product.price

        // A null price leaves the price text empty.
        if (price != null) {
            // Price is shown with '.' as grouping and ',' as decimal separator.
            val format = DecimalFormat("0.00")
            // Created with default-locale symbols, then both separators are overridden, so they
            // stay the same on any device locale.
            val symbols = DecimalFormatSymbols()
            symbols.groupingSeparator = '.'
            symbols.decimalSeparator = ','
            format.groupingSize = 3
            format.isGroupingUsed = true
            format.decimalFormatSymbols = symbols
            // Traced: 1234.5 becomes "1.234,50", since "0.00" forces two decimals and grouping is
            // every 3 digits.
            val priceString = format.format(price)
            binding.productPrice.text = product.currencySign + " " + priceString
            setTextSize(binding.productPrice)
        } else {
            binding.productPrice.text = ""
        }
    }
}
