/*
 * Shows the membership plan pricing screen and passes the user's choices to the presenter. Each
 * plan button records a product from the presenter's inventory as the selection. The action button
 * hands the purchase to the presenter, and the close icon leaves the screen. The presenter drives
 * the screen back through the loader, loading-dialog and finish methods. onCreate sets the
 * content, injects dependencies and wires listeners before attaching the view, so callbacks find a
 * ready layout.
 */
package velrato.android.common.presentation.screen.pro.pricing.view

import android.app.Activity
import android.os.Bundle
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.WindowInsetsApplier
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.features.common.databinding.ActivityProPricingBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ProPricingActivity : BaseActivity(), ProPricingPresenter.View {

    @Inject lateinit var presenter: ProPricingPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    var loadingDialog: LoadingDialog? = null
    /**
     * NONE skips locking, so the binding must first be touched on one thread; setContentView in
     * onCreate is its first access here.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProPricingBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The lateinit fields throw if read before this runs, so it must come before attachView.
        CommonInjector.getActivityComponent(this).injectProPricingActivity(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)

        binding.closeIcon.postLayoutToParent()
        // A plan button clears the selection marks first, so only the tapped plan shows its icon;
        // with no inventory loaded, selectedProduct becomes null rather than keeping the previous
        // plan.
        binding.quarterButton.setOnClickListener {
            resetPlanSelection()
            binding.quarterlySelectedIcon.setVisible()
            presenter.selectedProduct = presenter.membershipInventory?.quarterlyProduct()
        }
        binding.monthButton.setOnClickListener {
            resetPlanSelection()
            binding.monthlySelectedIcon.setVisible()
            presenter.selectedProduct = presenter.membershipInventory?.monthlyProduct()
        }
        binding.yearButton.setOnClickListener {
            resetPlanSelection()
            // Only the yearly plan hides its badge on selection; resetPlanSelection shows it again
            // when another plan is tapped.
            binding.yearlyBadge.setInvisible()
            binding.yearlySelectedIcon.setVisible()
            presenter.selectedProduct = presenter.membershipInventory?.yearlyProduct()
        }
        binding.actionButton.setOnClickListener { presenter.onBecomeProClicked() }
        binding.closeIcon.setOnClickListener { finish() }

        // The first count picks the plural form and the second fills the number into the text,
        // e.g. 12 gives the plural wording with "12".
        binding.twelveMonthsText.text = resources.getQuantityString(R.plurals.month, 12, 12)
        binding.quarterText.text = resources.getQuantityString(R.plurals.month, 3, 3)
        binding.monthText.text = resources.getQuantityString(R.plurals.month, 1, 1)
        binding.scrollView.setWindowInsetsListener()
        val closeIcon = binding.closeIcon
        closeIcon.setOnApplyWindowInsetsListener(
            WindowInsetsApplier(
                closeIcon,
                0
            )
        )
        // Attaching last means any immediate presenter callback sees a bound layout and injected
        // fields.
        presenter.attachView(this)
    }

    public override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onCreate, so each return to the screen counts as a view.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.PRO_PRICING)
    }

    /**
     * Swaps the loader out for the plan and action buttons.
     */
    fun hideLoader() {
        binding.loader.setGone()
        binding.yearButton.setVisible()
        binding.quarterButton.setVisible()
        binding.monthButton.setVisible()
        binding.actionButton.setVisible()
    }

    fun showLoadingDialog() {
        // The dialog is kept in a field so hideLoadingDialog can dismiss it later; hiding before
        // any show does nothing because the field is still null.
        loadingDialog = dialogFactory.getLoadingDialog(resources.getString(R.string.loading))
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Puts the plan backgrounds in their unselected look: both gradients hidden and the unselected
     * "most popular" background shown.
     */
    fun updateBackgrounds() {
        binding.threeMonthsBackgroundGradient.setInvisible()
        binding.monthBackgroundGradient.setInvisible()
        binding.mostPopularUnselectedBackground.setVisible()
        binding.mostPopularSelectedBackground.setInvisible()
    }

    /**
     * Clears all three selection icons and brings back the yearly badge that the year button
     * hides.
     */
    fun resetPlanSelection() {
        binding.monthlySelectedIcon.setInvisible()
        binding.quarterlySelectedIcon.setInvisible()
        binding.yearlySelectedIcon.setInvisible()
        binding.yearlyBadge.setVisible()
    }

    fun finishWithResult() {
        // The result is set before finish, so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object
}
