/*
 * Onboarding step where the user chooses a coach. Dependencies are injected in onCreate, so the
 * presenter exists when onViewCreated inflates the layout, reserves space for the activity's
 * primary button and registers the fragment as presenter.view. onResume then reads both that
 * reference and binding, relying on onViewCreated having run first. initContent reports completion
 * through the listener, reached via the presenter's view.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.coach.view

import android.os.Bundle
import android.view.LayoutInflater
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.coach.presenter.MyCoachBreadCrumbPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeSelectCoachBinding
import javax.inject.Inject

class MyCoachBreadCrumbFragment : BreadCrumbFragment(), MyCoachBreadCrumbPresenter.View {

    @Inject
    lateinit var presenter: MyCoachBreadCrumbPresenter

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var binding: FragmentIntakeSelectCoachBinding
    override fun getAnalyticsScreen(): AnalyticsScreen = AnalyticsScreen.INTAKE_SELECT_COACH

    override fun initContent() {
        // Guards against a call before injection in onCreate; presenter.view must still have been
        // assigned, or reading it throws.
        if (::presenter.isInitialized) {
            presenter.view.listener?.onDoneClicked()
        }
    }

    override fun loadContent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectMyCoachBreadCrumbFragment(this)
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_SELECT_COACH)

        // A second screen event is tracked only when the fragment reached through the presenter
        // reports resumed.
        if (presenter.view.resumed) {
            presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.FITNESS_ONBOARDING_COACH_SELECT)
        }

        binding.coachSelector.showPreview()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.choose_your_coach)

        val contentView = LayoutInflater.from(context).inflate(R.layout.fragment_intake_select_coach, null, false)
        binding = FragmentIntakeSelectCoachBinding.bind(contentView)

        setContentView(contentView)

        // Add spacing below the coach list so the last item is not hidden behind the primary button
        val primaryButton = activity?.findViewById<android.view.View>(R.id.primary_button)
        // post defers the read until after layout, when the button's height has been measured; if
        // the button is not found, no margin is set.
        primaryButton?.post {
            listener?.setContentBottomMargin(primaryButton.height)
        }

        presenter.view = this
    }

    companion object
}
