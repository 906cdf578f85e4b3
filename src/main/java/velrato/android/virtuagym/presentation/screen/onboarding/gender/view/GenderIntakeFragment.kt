/*
 * Lets the user pick a gender during onboarding and saves it to userDetails. onViewCreated injects
 * dependencies, reads the stored gender into selectedGender, uses a club feature to decide which
 * of the four options to show, and then draws the toggles. Each toggle's lambda updates
 * selectedGender and redraws all four. initContent writes selectedGender back to userDetails and
 * notifies the listener, so it depends on onViewCreated having run first.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.gender.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeGenderBinding
import javax.inject.Inject

class GenderIntakeFragment : BreadCrumbFragment() {
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures

    override fun getAnalyticsScreen(): AnalyticsScreen = AnalyticsScreen.INTAKE_GENDER

    /**
     * Shared state: onViewCreated and the toggle lambdas write it, and initContent reads it.
     * Because it is lateinit, reading it before onViewCreated sets it throws.
     */
    lateinit var selectedGender: Gender

    lateinit var binding: FragmentIntakeGenderBinding

    companion object {}

    /**
     * The gender is stored before onDoneClicked is called, so whatever the listener does next
     * already sees the new value.
     */
    override fun initContent() {
        userDetails.setGender(selectedGender)
        listener?.onDoneClicked()
    }

    override fun loadContent() {
    }

    /**
     * Redraws all four options from a single value. Each lambda sets selectedGender and calls back
     * into this method, so the options are repainted together. Running the female lambda, for
     * example, leaves female checked and the other three unchecked.
     */
    fun updateToggles(gender: Gender) {
        // UNKNOWN is shown as male here; onViewCreated sets selectedGender to MALE for a stored
        // UNKNOWN, so saving without a tap stores the gender that is shown.
        binding.optionGenderMale.setChecked(
            gender === Gender.MALE || gender === Gender.UNKNOWN,
            { selectedGender = Gender.MALE; updateToggles(Gender.MALE) }
        )
        binding.optionGenderFemale.setChecked(
            gender === Gender.FEMALE,
            { selectedGender = Gender.FEMALE; updateToggles(Gender.FEMALE) }
        )
        binding.optionGenderOther.setChecked(
            gender === Gender.OTHER,
            { selectedGender = Gender.OTHER; updateToggles(Gender.OTHER) }
        )
        binding.optionGenderPreferNotToSay.setChecked(
            gender === Gender.PREFER_NOT_TO_SAY,
            { selectedGender = Gender.PREFER_NOT_TO_SAY; updateToggles(Gender.PREFER_NOT_TO_SAY) }
        )
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, not only the first time the screen is shown.
        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_GENDER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because userDetails and clubFeatures are read further down
        // in this method.
        Injector.getFragmentComponent(this).injectGenderIntakeFragment(this)
        setTitle(R.string.intake_gender_title)
        setSubtitle(R.string.intake_gender_subtitle)
        // The binding is inflated with no parent, and its root is handed to the base class through
        // setContentView.
        binding = FragmentIntakeGenderBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        selectedGender = userDetails.getGender().let { if (it === Gender.UNKNOWN) Gender.MALE else it }
        binding.optionGenderFemale.setText(resources.getString(Gender.FEMALE.nameResId))
        binding.optionGenderMale.setText(resources.getString(Gender.MALE.nameResId))

        // When the feature is on, both extra options are shown whatever the current choice is, and
        // spacingEnd is left untouched.
        if (clubFeatures.isFeatureEnabled(
                ClubFeatureOption.ADDITIONAL_GENDER_OPTIONS,
                true
            )
        ) {
            binding.optionGenderOther.setText(resources.getString(Gender.OTHER.nameResId))
            binding.optionGenderOther.setVisible()
            binding.optionGenderPreferNotToSay.setText(resources.getString(Gender.PREFER_NOT_TO_SAY.nameResId))
            binding.optionGenderPreferNotToSay.setVisible()
        } else {
            // Without the extra options, still show the user's current choice if it is one of them
            if (selectedGender === Gender.OTHER) {
                binding.optionGenderOther.setText(resources.getString(Gender.OTHER.nameResId))
                binding.optionGenderOther.setVisible()
                // spacingEnd is shown only when exactly one extra option appears. For example, a
                // stored OTHER with the feature off shows male, female and other, plus this
                // spacing.
                binding.spacingEnd.setVisible()
            } else if (selectedGender === Gender.PREFER_NOT_TO_SAY) {
                binding.optionGenderPreferNotToSay.setText(resources.getString(Gender.PREFER_NOT_TO_SAY.nameResId))
                binding.optionGenderPreferNotToSay.setVisible()
                binding.spacingEnd.setVisible()
            }
        }
        // This runs last, after the texts and visibility are set, using the gender resolved above.
        updateToggles(selectedGender)
    }
}
