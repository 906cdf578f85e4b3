/*
 * Replaces the base frame with a layout holding one button, whose label and click action
 * subclasses supply through buttonTextResId and onButtonClicked.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import velrato.android.features.common.databinding.DialogBaseSingleButtonBinding
import velrato.android.virtuagym.pro.huxsport.R

abstract class SingleButtonDialog(context: Context) : BrandAwareBaseDialog(context) {

    abstract val buttonTextResId: Int
    /**
     * Set by createContentView, which the base onCreate calls, so it is ready after
     * super.onCreate.
     */
    lateinit var binding: DialogBaseSingleButtonBinding

    final override fun getLayoutId(): Int = R.layout.dialog_base_single_button

    final override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_base_single_button, null, false)
        binding = DialogBaseSingleButtonBinding.bind(view)
        return binding.root
    }

    open fun applyButtonColors() {
        val accentColor = accentColor.resolveColor()
        binding.button.setTextColor(accentColor)
    }

    abstract fun onButtonClicked(dialog: Dialog)

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The base call builds the view, injects accentColor and runs setupViews and
        // populateContent before the button is wired and coloured here.
        super.onCreate(savedInstanceState)

        val clickListener = View.OnClickListener { onButtonClicked(this) }
        binding.button.setOnClickListener(clickListener)
        binding.button.setText(buttonTextResId)
        applyButtonColors()
    }
}
