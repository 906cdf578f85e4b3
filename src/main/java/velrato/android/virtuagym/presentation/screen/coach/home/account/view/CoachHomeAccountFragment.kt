/*
 * Shows the coach's account tab: the view binding is inflated first, then the presenter and dialog
 * factory are injected once the view exists, the toolbar becomes the action bar, and the Obvador
 * card opens a zone-selection bottom sheet. Choosing a zone passes its id to the presenter's
 * navigator, then dismisses the sheet. The lifecycle and tab callbacks share the binding and the
 * presenter. onResume refreshes each card and the presenter, and onPause clears three cards'
 * subscriptions and stops the presenter. The settings menu item is inflated into the toolbar and
 * handled by the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.home.account.presenter.CoachHomeAccountPresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCoachHomeAccountBinding
import javax.inject.Inject

/**
 * Account tab of the coach home screen; the hosting bottom navigation drives
 * onSelected/onReselected/onUnselected, which set isActive alongside the fragment lifecycle.
 */
class CoachHomeAccountFragment : Fragment(), BottomNavigationItem.BottomNavItemView, CoachHomeAccountPresenter.View {

    /**
     * Created once per fragment, so every Obvador click reshows the same sheet instance with a
     * freshly assigned listener.
     */
    private val obvadorSelectionBottomSheet = ObvadorSelectionBottomSheetFragment()

    /**
     * Set by the Injector in onViewCreated. onActivityResult, onOptionsItemSelected, onResume and
     * onPause use it without a check, so they expect onViewCreated to have run.
     */
    @Inject
    lateinit var presenter: CoachHomeAccountPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Assigned in onCreateView, which runs before onViewCreated, onResume and onPause, so those
     * methods read it directly.
     */
    lateinit var binding: FragmentCoachHomeAccountBinding
    /**
     * True while this is the selected bottom-navigation tab. Only onSelected, onReselected and
     * onUnselected change it.
     */
    var isActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attachView below. The click handler reads presenter only when
        // the card is clicked, after injection is done.
        Injector.getFragmentComponent(this).injectCoachHomeAccountFragment(this)

        setupToolbar()
        binding.accountNavigationCard.setOnObvadorClickListener(object : AccountNavigationCard.Listener {
            override fun onObvadorClick() {
                // The listener is set again on each click, before the sheet is shown, so the sheet
                // never opens without one.
                obvadorSelectionBottomSheet.listener = object : ObvadorSelectionBottomSheetContent.Listener {
                    override fun onDismiss() {
                        obvadorSelectionBottomSheet.dismiss()
                    }

                    override fun onZoneSelected(item: ZoneItem) {
                        // Navigation uses the zone's id. The sheet is dismissed afterwards,
                        // whether or not navigation opens a new screen.
                        presenter.navigator.openObvador(zoneId = item.zoneId)
                        obvadorSelectionBottomSheet.dismiss()
                    }
                }
                // The sheet is shown from the fragment's root view.
                obvadorSelectionBottomSheet.showBottomSheetFragment(binding.root)
            }
        })
        // The view is attached last, once the toolbar and the click listener are set up.
        presenter.attachView(this)
    }

    override fun onSelected() {
        isActive = true
        setupToolbar()
        // The presenter is only injected in onViewCreated(), which may not have run yet.
        if (::presenter.isInitialized) {
            presenter.refresh()
        }
    }

    private fun setupToolbar() {
        // A tab callback can arrive while the fragment is detached or before its view exists;
        // without an activity or a binding there is no action bar to set.
        if (activity != null && ::binding.isInitialized) {
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)

            // Reading supportActionBar right after setSupportActionBar gives the toolbar just set,
            // so it is not null here.
            val actionBar = (activity as AppCompatActivity).supportActionBar!!
            actionBar.setTitle(R.string.account)

            // Binding happens on every setupToolbar call, both from onViewCreated and from each
            // tab selection.
            binding.nestedScrollView.bindScrollListener(binding.toolbar)
        }
    }

    /**
     * Left empty; the title is always the account string set in setupToolbar.
     */
    override fun setTitle(title: String) {}

    fun showUploadImageError() {
        Toast.makeText(context, resources.getString(R.string.upload_image_error), Toast.LENGTH_LONG).show()
    }

    /**
     * Unlike onSelected, reselecting neither rebuilds the toolbar nor refreshes the presenter.
     */
    override fun onReselected() {
        isActive = true
    }

    override fun onUnselected() {
        isActive = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the presenter, which decides what to do by request code.
        presenter.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu goes onto the binding's toolbar, not the menu passed in.
        // setHasOptionsMenu(true) in onCreate is what makes this callback run.
        binding.toolbar.inflateMenu(R.menu.menu_settings)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container.
        binding = FragmentCoachHomeAccountBinding.bind(LayoutInflater.from(context).inflate(R.layout.fragment_coach_home_account, container,
                false))
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is handled here; other ids go to the default handling.
        return if (item.itemId == R.id.settings) {
            presenter.navigateToSettings()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Each card's presenter drops its pending work on pause and its onResume is called on resume, keeping
        // card updates to the visible period.
        binding.accountClubView.presenter.subscriptions.clear()
        binding.accountNavigationCard.presenter.compositeSubscription.clear()
        binding.fitnessAppCard.presenter.subscriptions.clear()

        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        binding.coachUserProfileCard.onResume()
        binding.accountClubView.onResume()
        binding.accountNavigationCard.onResume()
        binding.fitnessAppCard.onResume()
        // The devices widget has a refresh method, which is called here, instead of onResume.
        binding.devicesConnectionsWidget.refresh()
        // Refreshes on every resume, and also on each tab selection through onSelected.
        presenter.refresh()
    }

}
