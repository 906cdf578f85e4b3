/*
 * Onboarding step that asks for the user's birth date with a spinner date picker. onViewCreated
 * injects dependencies, inflates the layout into the breadcrumb container, caps the picker at the
 * current time and preloads it from the stored birthdate. initContent later copies the picked day
 * into UserDetails and tells the listener the step is done. Because binding and the injected
 * lateinit fields are only set in onViewCreated, both initContent and onResume depend on it having
 * run first.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.birthday.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeBirthdayBinding
import java.util.Calendar
import javax.inject.Inject

class BirthdayIntakeFragment : BreadCrumbFragment() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var binding: FragmentIntakeBirthdayBinding

    override fun initContent() {
        // Calendar starts at the current time, so only year, month and day are overwritten; the
        // time of day stays that of now.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, binding.datePickerSpinner.year)
        // DatePicker months are zero-based like Calendar.MONTH, so the value passes through
        // unchanged.
        calendar.set(Calendar.MONTH, binding.datePickerSpinner.month)
        calendar.set(Calendar.DAY_OF_MONTH, binding.datePickerSpinner.dayOfMonth)
        userDetails.setBirthdate(calendar)
        listener?.onDoneClicked()
    }

    override fun loadContent() {}

    override fun getAnalyticsScreen(): AnalyticsScreen = AnalyticsScreen.INTAKE_BIRTHDAY

    override fun onResume() {
        super.onResume()

        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_BIRTHDAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injector.getFragmentComponent(this).injectBirthdayIntakeFragment(this)
        setTitle(R.string.intake_birthday_title)

        val contentView = LayoutInflater.from(context).inflate(R.layout.fragment_intake_birthday, null, false)
        binding = FragmentIntakeBirthdayBinding.bind(contentView)

        setContentView(contentView)

        val now = Timestamp.Factory.now().timeInMillis
        // maxDate keeps the picker from selecting a future day.
        binding.datePickerSpinner.maxDate = now

        val distantPast = userDetails.birthdate
        val calendar = distantPast.toCalendar()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)
        binding.datePickerSpinner.init(year, month, day, null)
    }

    companion object
}
