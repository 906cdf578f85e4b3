/*
 * Edits an existing client's bank details in a form on a toolbar screen, with an injected
 * presenter doing the loading and saving. onCreate inflates the lazy binding, injects, and sets up
 * the toolbar and system UI. It then makes the activity the presenter's view and marks the window
 * secure. Each resume refreshes the menu and reloads the selected client's bank details.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBankPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityEditClientBankBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class EditClientBankActivity : BaseActivity(), EditClientBankPresenter.View {

    /* Injections */
    @Inject lateinit var presenter: EditClientBankPresenter

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditClientBankBinding.bind(
            layoutInflater.inflate(R.layout.activity_edit_client_bank, null, false))}

    val bankForm: CoachClientBankForm
        get() = binding.bankForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Injector.getActivityComponent(this).injectEditClientBankActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.title = getString(R.string.client_info_bank_details)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        presenter.view = this

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays
        // while the activity exists.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Inflates the save menu into the toolbar's own menu instead of the menu argument; returning
     * true lets it be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            presenter.onSaveButtonPressed()
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on the first resume and on every return to the screen, so the presenter reloads each
     * time.
     */
    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()

        presenter.loadSelectedClientBankDetails()
    }

    companion object

}
