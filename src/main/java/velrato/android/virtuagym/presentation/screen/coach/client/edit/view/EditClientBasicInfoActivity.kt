/*
 * Wraps the shared client basic-info fragment in an activity for editing an existing client,
 * driven by an injected presenter. The base class calls createFragment and initContent, which keep
 * the fragment reference and run injection. onCreate then attaches the keyboard helper, sets the
 * system UI and makes the fragment the presenter's view. The first resume loads the client's
 * details into the fragment. The save menu item is forwarded to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBasicInfoPresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class EditClientBasicInfoActivity : FragmentWrapperActivity() {

    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardHelper
    private lateinit var clientBasicInfoFragment: ClientBasicInfoFragment
    @Inject lateinit var presenter: EditClientBasicInfoPresenter
    /**
     * Held only in memory, not in a Bundle, so a recreated activity starts at false and loads the
     * details again.
     */
    private var basicDetailsLoaded = false

    override fun createFragment(): Fragment {
        // Stored so that onCreate can hand this same instance to the presenter as its view.
        clientBasicInfoFragment = ClientBasicInfoFragment()
        return clientBasicInfoFragment
    }

    override fun hasStatusBarPadding(): Boolean {
        return false
    }

    override fun initContent() {
        Injector.getActivityComponent(this).injectEditClientBasicInfoActivity(this)
    }

    override fun setupToolbar() {
        super.setupToolbar()

        displayCancel(toolbar)
        supportActionBar?.title = getString(R.string.client_info_general_info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on super.onCreate having already run initContent and createFragment. Otherwise
        // keyboardHelper, presenter or the fragment field would throw as uninitialised lateinit
        // properties.
        keyboardHelper.attachToActivity(this)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        presenter.view = clientBasicInfoFragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_data, menu)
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

        // Loading on the first resume fills the fragment's fields once the fragment is in place;
        // later resumes keep the typed fields and only count the screen view.
        if (!basicDetailsLoaded) {
            basicDetailsLoaded = true
            presenter.loadSelectedClientBasicDetails()
        } else {
            presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.EDIT_CLIENT_BASIC_INFO)
        }
    }

    companion object

}
