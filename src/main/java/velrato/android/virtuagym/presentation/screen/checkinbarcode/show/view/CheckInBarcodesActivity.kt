/*
 * Shows the saved check-in barcodes as swipeable pages, with a page indicator, a remove button and
 * an add menu item. onCreate inflates the binding, injects, builds an empty pager adapter and
 * hands itself to the presenter. Only then does it start the first load, because the load callback
 * fills the adapter through presenter.view. The add item opens the create screen with request code
 * 4. Its result either reloads the list or, when creation was not confirmed and nothing is cached,
 * closes this screen.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager

import androidx.core.content.ContextCompat

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenterShowDeleteCheckinBarcodeWarningDialogClosure
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCheckInBarcodesBinding

import javax.inject.Inject

class CheckInBarcodesActivity : BaseActivity(), CheckInBarcodesView {

    @Inject
    lateinit var presenter: CheckInBarcodesPresenter

    lateinit var adapter: CheckInBarcodesPagerAdapter

    /**
     * The lazy is unsynchronised, so only the main thread may touch it. The delete listener also
     * reads binding.pager through presenter.view.
     */
    val binding : ActivityCheckInBarcodesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckInBarcodesBinding.inflate(layoutInflater)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before any use of presenter below.
        Injector.getActivityComponent(this).injectCheckInBarcodesActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.check_in_barcodes_title)
        displayBackArrow(binding.toolbar)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        adapter = CheckInBarcodesPagerAdapter(supportFragmentManager)
        // fragments is lateinit, so getCount would throw if the pager asked for the count before
        // this empty list was set.
        adapter.fragments = ArrayList()
        binding.pager.adapter = adapter
        binding.indicator.setViewPager(binding.pager)
        binding.indicator.strokeColor = ContextCompat.getColor(this, R.color.fg_text_primary)
        binding.indicator.fillColor = ContextCompat.getColor(this, R.color.fg_text_primary)
        // Builds the same prompt as presenter.showDeleteCheckinBarcodeWarningDialog, wired to this
        // presenter.
        binding.removeButton.setOnClickListener {
            val listener = CheckInBarcodesPresenterShowDeleteCheckinBarcodeWarningDialogClosure(presenter)
            val dialog = presenter.dialogFactory.getPromptDialog(R.string.check_in_barcode_delete_warning, R.string.delete)
            dialog.listener = listener
            dialog.show()
        }

        binding.removeButton.setWindowInsetsPadding()
        presenter.view = this

        // FLAG_SECURE keeps the barcode pages out of screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        presenter.loadBarcodes()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_checkin_bar_codes)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Request code 4 must match the check in onActivityResult.
            R.id.add -> presenter.navigator.startActivityForResultWithTransition(Intent(presenter.navigator.activity, CheckInCheckInBarcodeCreateActivity::class.java), 4, null)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CHECK_IN_BARCODE)
    }

    override fun onPause() {
        super.onPause()

        // A load cut off here is not restarted in onResume, so the pager may keep its earlier
        // pages.
        presenter.subscriptions.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4) {
            // For example, cancelling creation with an empty cache finishes this screen, while
            // cancelling with barcodes cached leaves it unchanged.
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadBarcodes()
            } else if (presenter.checkInBarcodeGetInteractor.barcodes.isEmpty()) {
                presenter.navigator.finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Every finish of this activity plays the slide-out-to-the-right transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
