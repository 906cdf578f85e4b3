/*
 * Builds an alert dialog for editing a product's name and price, seeded from the product held in
 * the fragment arguments. The dialog is shown inside onCreateDialog so that its OK and Cancel
 * buttons exist and can have their own click handlers. OK passes the typed name and price text,
 * unchecked, to the optional listener and dismisses; Cancel only dismisses.
 */
package velrato.android.virtuagym.presentation.widget.dialog.solranix

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import velrato.android.coaching.domain.model.welrinex.WelriNexProduct
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.DialogAddEditProductBinding
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

@StabilityInferred(parameters = 0)
class AddEditProductDialog : DialogFragment() {
    companion object

    /** Gets the product's name and its price as typed, when the dialog is saved. */
    interface Listener {
        fun onSavePressed(name: String, price: String) {}
    }

    /**
     * Must be assigned before the dialog is shown; onCreateDialog reads it and throws if it is
     * still unset. It is kept in the arguments, so a dialog the system recreates has it too.
     */
    var product: WelriNexProduct
        get() = requireArguments().getSerializable("product") as WelriNexProduct
        set(value) {
            arguments = Bundle().apply { putSerializable("product", value) }
        }
    var listener: Listener? = null

    private lateinit var binding: DialogAddEditProductBinding
    private lateinit var dialogView: AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        binding = DialogAddEditProductBinding.inflate(inflater, null, false)

        val builder =
            AlertDialog.Builder(activity)
        builder.setView(binding.root)
        builder.setTitle(R.string.product_and_pricing)
        // Null listeners here; the real handlers are attached through getButton once the dialog
        // has been shown.
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.setPositiveButton(android.R.string.ok, null)

        dialogView = builder.create()
        // Asks for the soft keyboard to be visible as soon as the dialog appears.
        dialogView.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // The dialog buttons only exist once the dialog is shown
        dialogView.show()

        // The name field drops emoji and keeps at most 30 characters.
        val filters =
            arrayOf<InputFilter>(
                CustomInputFilter(InputFilterType.NO_EMOJI),
                InputFilter.LengthFilter(30),
            )

        binding.inputProductName.filters = filters

        val productName = product.name
        val currencySign = product.currencySign
        val price = product.price

        binding.inputProductName.setText(productName)

        // Without a currency sign the price field keeps the hint from its layout.
        if (!currencySign.isNullOrEmpty()) {
            val priceHint = resources.getString(R.string.price_with_currency, product.currencySign)
            binding.inputProductPriceLayout.hint = priceHint
        }

        // English locale with pattern "0.00" always uses a dot and two decimals whatever the
        // device locale, so 12.5 shows as "12.50".
        if (price != null) {
            val formatter =
                NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
            formatter.applyPattern("0.00")
            val priceToShow = formatter.format(price)
            binding.inputProductPrice.setText(priceToShow)
        }

        // Both values are the raw field text; an empty or malformed price is passed on as it is.
        dialogView
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                val name = binding.inputProductName.text.toString()

                listener?.onSavePressed(name, binding.inputProductPrice.text.toString())
                dialogView.dismiss()
            }

        dialogView
            .getButton(AlertDialog.BUTTON_NEGATIVE)
            .setOnClickListener {
                dialogView.dismiss()
            }

        // Request focus on the name field
        binding.inputProductName.requestFocus()
        // The dialog handed back has already been shown above.
        return dialogView
    }
}
