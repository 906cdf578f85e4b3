/*
 * Sets up the coach basic-info registration screen. It inflates the layout through a lazy binding,
 * then in onViewCreated injects its presenter, restricts and caps the name fields and disables
 * text selection on them, links itself to the presenter and fills the gender spinner. The text
 * getters read the form's current values on demand.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view

import velrato.android.common.extensions.setWindowInsetsListener
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.extensions.disableTextSelection
import velrato.android.common.extensions.setLayoutInsetsListener
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.presenter.RegisterCoachBasicInfoPresenter
import velrato.android.common.domain.model.gender.Gender
import velrato.virtuagym.client.android.databinding.FragmentRegisterCoachBasicInfoBinding
import javax.inject.Inject

class RegisterCoachBasicInfoFragment : Fragment(), RegisterCoachBasicInfoPresenter.View {

    @Inject
    lateinit var presenter: RegisterCoachBasicInfoPresenter

    /**
     * Inflated on first access, which is onCreateView, and not synchronized, so it should only be
     * touched on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentRegisterCoachBasicInfoBinding.inflate(layoutInflater) }

    /**
     * Each getter reads the live field text on every call, so the value reflects edits made since
     * the last read.
     */
    val firstName: String
        get() = binding.firstName.text.toString()

    val lastName: String
        get() = binding.lastName.text.toString()

    val businessName: String
        get() = binding.businessName.text.toString()

    val phone: String
        get() = binding.phone.text.toString()

    companion object {
        fun newInstance(): RegisterCoachBasicInfoFragment = RegisterCoachBasicInfoFragment()
    }

    /**
     * Kept in the same order as the spinner's labels, so spinner position i corresponds to
     * genders[i]; reading it before onViewCreated throws.
     */
    lateinit var genders: ArrayList<Gender>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the presenter is used below, since presenter and its injected fields are
        // lateinit.
        Injector.getFragmentComponent(this).injectRegisterCoachBasicInfoFragment(this)

        binding.scrollView.setWindowInsetsListener()

        // Assigning filters replaces any set in the layout; first, last and business names are
        // capped at 25, 35 and 50 characters, while phone gets no filter.
        binding.firstName.filters = arrayOf(CustomInputFilter(InputFilterType.BUSINESS_CLIENT_NAME), InputFilter.LengthFilter(25))
        binding.lastName.filters = arrayOf(CustomInputFilter(InputFilterType.BUSINESS_CLIENT_NAME), InputFilter.LengthFilter(35))
        binding.businessName.filters = arrayOf(CustomInputFilter(InputFilterType.BUSINESS), InputFilter.LengthFilter(50))

        disableTextSelection(binding.firstName)
        disableTextSelection(binding.lastName)
        disableTextSelection(binding.businessName)
        disableTextSelection(binding.phone)

        binding.nextButton.setOnClickListener {

        }

        presenter.view = this

        // The same list becomes both the stored genders and the adapter's source, each entry shown
        // by its string resource name.
        genders = GenderRepository(presenter.clubFeatures, presenter.userDetails).getAvailableGenders(false).also {
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                it.map { gender -> resources.getString(gender.nameResId) }
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.genderSpinner.adapter = adapter
        }
    }
}
