/*
 * A card container that inflates its settings layout into itself the first time `binding` is read.
 * It gets a `SoftKeyboardController` through field injection. The nested types define a marker
 * interface for card items and one input item that implements it.
 */
package velrato.android.common.presentation.widget.settingscard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.features.common.databinding.WidgetSettingsCardBinding
import javax.inject.Inject

class SettingsCard constructor(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private val binding: WidgetSettingsCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetSettingsCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * `lateinit` means reading this field before injection has run throws an exception.
     */
    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    /**
     * Configurable item that can be added to the SettingsCard container.
     */
    interface SettingsCardItem

    /**
     * An input item of a SettingsCard.
     */
    class SettingsCardInputItem : SettingsCardItem
}
