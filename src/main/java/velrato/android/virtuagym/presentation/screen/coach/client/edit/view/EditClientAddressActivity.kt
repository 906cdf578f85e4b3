/*
 * Hosts the address form for editing an existing client, with an injected presenter doing the
 * loading and saving. onCreate inflates the layout, runs injection and only then registers the
 * activity as the presenter's view. Each onResume refreshes the menu and asks the presenter to
 * load the selected client's address. The save menu item is forwarded to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAddressPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityEditClientAddressBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class EditClientAddressActivity : BaseActivity(), EditClientAddressPresenter.View {

    /* Injections */
    @Inject lateinit var presenter: EditClientAddressPresenter

    /**
     * Inflated with no parent, so setContentView supplies the root's layout params. NONE skips
     * locking because only the main thread touches the binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditClientAddressBinding.bind(layoutInflater.inflate(
                R.layout.activity_edit_client_address, null, false)) }

    val addressForm: CoachClientAddressForm
        get() = binding.addressForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the presenter gets its view, because reading the lateinit presenter
        // before injection fills it throws.
        Injector.getActivityComponent(this).injectEditClientAddressActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.title = getString(R.string.client_info_address)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        presenter.view = this
    }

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

    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()

        presenter.loadSelectedClientAddressDetails()
    }

    companion object

}
