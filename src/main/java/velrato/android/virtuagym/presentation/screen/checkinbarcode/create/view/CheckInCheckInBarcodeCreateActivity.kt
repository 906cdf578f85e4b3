/*
 * Screen where the user types a check-in barcode id and name and saves them. onCreate inflates the
 * layout, injects the presenter, sets up the toolbar, and hands itself to the presenter as view.
 * Pressing the button builds the barcode through the interactor and stores it through the
 * presenter. Pausing cancels a pending insert, and each resume records a screen view.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view

import android.os.Bundle
import android.view.WindowManager
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCheckInBarcodeCreateBinding
import javax.inject.Inject

class CheckInCheckInBarcodeCreateActivity :
    BaseActivity(),
    CheckInBarcodeCreateView {

    @Inject
    lateinit var presenter: CheckInBarcodeCreatePresenter

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate; it is
     * touched only on the main thread, so it uses no lock.
     */
    val binding: ActivityCheckInBarcodeCreateBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityCheckInBarcodeCreateBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection comes before any use of presenter below, including the click listener and the
        // view assignment.
        Injector.getActivityComponent(this).injectCheckInBarcodeCreateActivity(this)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setStatusBarPadding()

        supportActionBar?.setTitle(R.string.check_in_barcode_create_title)

        displayCancel(binding.toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // The first field holds the barcode's id, the second its name. An id that does not encode
        // as a barcode is reported on the id field and nothing is stored; a valid one is stored and
        // the insert callback closes the screen.
        binding.raisedButton.setOnClickListener {
            try {
                val checkInBarcode = presenter.checkInBarcodeCreateInteractor.createCheckInBarcode(
                    binding.firstEditText.text.toString(),
                    binding.secondEditText.text.toString()
                )
                presenter.insertBarcode(checkInBarcode)
            } catch (e: IllegalArgumentException) {
                binding.firstEditText.error = e.message
            }
        }

        // This is assigned before any click can complete an insert, so the success callback finds
        // its view.
        presenter.view = this

        // The keyboard is kept open so the user can type the id straight away.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

    }

    override fun onPause() {
        super.onPause()
        // An insert still pending on pause loses its subscriber, so its callback does not run and
        // the screen stays open.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // A screen view is tracked on every resume, including returns from other screens.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CHECK_IN_BARCODE_CREATE)
    }

    companion object
}
