/*
 * Dispatches one View click to one of three editor actions chosen by the constructor's type,
 * reading the presenter and its view from the activity at click time instead of keeping them as
 * fields.
 */
package app.listeners

import android.view.View
import app.dialog.click.DialogClickListener
import velrato.android.coaching.domain.model.welrinex.WelriNexProduct
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity
import velrato.android.virtuagym.pro.huxsport.R
import java.util.ArrayList
import java.util.Arrays

/**
 * Handles the clicks of the professional profile editor: the image pick options, the birthday
 * picker and adding a new product priced in the club's currency.
 */
class ProfessionalProfileClickListener(private val activity: ProfessionalProfileEditorActivity,
                                       private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val editorView = activity.presenter.view
                val options = editorView.resources.getStringArray(R.array.image_pick_options)
                val list = ArrayList(Arrays.asList(*options))
                // The option strings are copied into a mutable ArrayList for the dialog factory,
                // and the picked option goes to a DialogClickListener built with the editor view
                // and selector 2.
                editorView.dialogFactory.getOptionsDialog(list, DialogClickListener(editorView, 2), null).show()
            }
            1 -> activity.presenter.showBirthdayPickerDialog()
            else -> {
                val presenter = activity.presenter
                // Set before the dialog is shown, so the presenter already holds the new-product
                // state when the dialog opens.
                presenter.isNewProduct = true
                val editorView = presenter.view
                val currencySign = VelratoAppBase.prefs.getString("primary_club.currency_sign")
                // The draft product starts with an empty name, a null second field and the club
                // currency sign read from preferences.
                editorView.showAddProductDialog(WelriNexProduct("", null, currencySign))
            }
        }
    }
}
