/*
 * Shows the advanced-details form of an existing client on a toolbar screen and hands loading and
 * saving to an injected presenter. onCreate runs in a fixed order: content view, injection,
 * toolbar, system UI, then wiring the activity in as the presenter's view. Every resume
 * invalidates the options menu and reloads the selected client's advanced details. The save item
 * is forwarded to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced.CoachClientAdvancedForm
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAdvancedPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityEditClientAdvancedBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class EditClientAdvancedActivity : BaseActivity(), EditClientAdvancedPresenter.View {

    /* Injections */
    @Inject lateinit var presenter: EditClientAdvancedPresenter

    private val binding: ActivityEditClientAdvancedBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditClientAdvancedBinding.bind(
        layoutInflater.inflate(R.layout.activity_edit_client_advanced, null, false))}

    /**
     * Reading this getter makes the lazy binding inflate if it has not been inflated yet.
     */
    val advancedForm: CoachClientAdvancedForm
        get() = binding.advancedForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Injector.getActivityComponent(this).injectEditClientAdvancedActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.title = getString(R.string.advanced)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        presenter.view = this
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    /**
     * Save is consumed here by returning true. The home item calls onBackPressed but still falls
     * through to the superclass, whose result is returned.
     */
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

        presenter.loadSelectedClientAdvancedDetails()
    }

    companion object

}
