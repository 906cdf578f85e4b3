/*
 * Shows a client's medical details in a card and fills it through MedicalInfoPresenter callbacks.
 * initViews injects the presenter. onShown inflates the layout and wires the edit action and phone
 * tap to MedicalCardClickListener, passing codes 0 and 1. It then registers the card as the
 * presenter's view. After that, the presenter's calls set text fields, add chips to the two
 * holders, or swap in placeholders, and removing a child view clears the presenter's
 * subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.addChip
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetMedicalCardBinding
import app.medicalcard.MedicalCardClickListener
import javax.inject.Inject

class MedicalCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), MedicalInfoPresenter.View {

    /**
     * Assigned only in onShown, so any view callback that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WidgetMedicalCardBinding

    @Inject
    lateinit var presenter: MedicalInfoPresenter

    override fun initViews() {
        // Fills the presenter field, which onShown then uses, so this must run first.
        Injector.getViewComponent(this).injectMedicalCard(this)
    }

    /**
     * Always true, so the card is never withheld.
     */
    override fun shouldShow(): Boolean {
        return true
    }

    override fun onVisible() {
    }

    override fun onShown() {
        setTitle(resources.getString(R.string.card_medical_title))

        val layoutInflater = LayoutInflater.from(context)
        // Each onShown call inflates a fresh binding, and setContentView then replaces the earlier
        // content with it.
        binding = WidgetMedicalCardBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setTopAction(resources.getString(R.string.menu_edit), MedicalCardClickListener(this, 0))

        binding.emergencyContactPhone.setOnClickListener(MedicalCardClickListener(this, 1))

        // Set last, once the binding and listeners exist, so callbacks that reach the card through
        // presenter.view find the views inflated.
        presenter.view = this
    }

    override fun onViewRemoved(child: View) {
        // Runs for every child removed, so removing any child clears all of the presenter's
        // subscriptions.
        super.onViewRemoved(child)
        // Release the presenter's subscriptions once the card content is detached
        presenter.subscriptions.clear()
    }

    override fun finish() {
    }

    override fun showLoading() {
    }

    override fun setEmergencyContact(emergencyContact: String) {
        binding.emergencyContactName.text = emergencyContact
    }

    override fun setEmergencyContactPhone(emergencyContactPhone: String) {
        // Sets the accent color again, undoing the error color that showDiseaseLoaded may have
        // applied.
        binding.emergencyContactPhone.setTextColor(accentColor.resolveColor())
        binding.emergencyContactPhone.text = SpannableString(emergencyContactPhone).apply {
            // Underlines the whole string from 0 to length; an empty number gives a zero-length
            // span.
            setSpan(UnderlineSpan(), 0, length, 0)
        }
    }

    override fun showEmergencyContactLoaded() {
        binding.chronicDiseaseHolder.removeAllViews()
        binding.chronicDiseaseHolder.setGone()
    }

    override fun setDiseaseText(text: String?, hideIfEmpty: Boolean) {
        // Null and "" are handled alike: with hideIfEmpty true the field is hidden, otherwise an
        // italic placeholder is shown.
        if (text.isNullOrEmpty()) {
            if (hideIfEmpty) {
                binding.injuriesDescription.setGone()
            } else {
                val title = resources.getString(R.string.card_medical_no_injuries)
                binding.injuriesDescription.setTypeface(null, Typeface.ITALIC)
                binding.injuriesDescription.text = title
                binding.injuriesDescription.setVisible()
            }
        } else {
            // Resets to normal style so italics left by an earlier placeholder do not stay.
            binding.injuriesDescription.setTypeface(null, Typeface.NORMAL)
            binding.injuriesDescription.text = text
            binding.injuriesDescription.setVisible()
        }
    }

    /**
     * Same branching as setDiseaseText, but it writes to chronicDiseaseDescription and uses the
     * chronic-diseases placeholder.
     */
    override fun setInjuryText(text: String?, hideIfEmpty: Boolean) {
        if (text.isNullOrEmpty()) {
            if (hideIfEmpty) {
                binding.chronicDiseaseDescription.setGone()
            } else {
                val title = resources.getString(R.string.card_medical_no_chronic_diseases)
                binding.chronicDiseaseDescription.setTypeface(null, Typeface.ITALIC)
                binding.chronicDiseaseDescription.text = title
                binding.chronicDiseaseDescription.setVisible()
            }
        } else {
            binding.chronicDiseaseDescription.setTypeface(null, Typeface.NORMAL)
            binding.chronicDiseaseDescription.text = text
            binding.chronicDiseaseDescription.setVisible()
        }
    }

    override fun hideLoading() {
    }

    override fun showSaveSuccess() {
        // Removes the chips added by showDiseaseError before hiding the holder.
        binding.injuriesHolder.removeAllViews()
        binding.injuriesHolder.setGone()
    }

    override fun showSaveError() {
        // Hides both contact fields and shows the no-contact message in their place.
        binding.emergencyContactName.setGone()
        binding.emergencyContactPhone.setGone()
        binding.noEmergencyContactMessage.text = resources.getString(R.string.card_medical_no_emergency_contact)
        binding.noEmergencyContactMessage.setVisible()
    }

    override fun showDiseaseError(text: String) {
        // Sets the divider again on every call before adding the chip, so the holder keeps it.
        val divider = ContextCompat.getDrawable(context, R.drawable.chip_divider)
        binding.injuriesHolder.dividerDrawableHorizontal = divider
        binding.injuriesHolder.addChip(text)
        binding.injuriesHolder.setVisible()
    }

    override fun showInjuryError(text: String) {
        // Adds a chip without setting a divider, unlike showDiseaseError.
        binding.chronicDiseaseHolder.addChip(text)
        binding.chronicDiseaseHolder.setVisible()
    }

    override fun showDiseaseLoaded() {
        // Error color plus placeholder text; a later setEmergencyContactPhone restores the accent
        // color and underline.
        binding.emergencyContactPhone.setTextColor(ContextCompat.getColor(context, R.color.error))
        binding.emergencyContactPhone.text = resources.getString(R.string.card_medical_no_emergency_phone)
    }

    override fun showInjuryLoaded() {
        // A literal dash replaces any earlier contact name.
        binding.emergencyContactName.text = "-"
    }
}
