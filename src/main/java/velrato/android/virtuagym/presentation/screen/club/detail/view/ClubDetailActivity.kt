/*
 * Hosts the club detail screen and drives its loading. onCreate inflates the binding, injects
 * dependencies, sets up the toolbar, the add button and the embedded map card, and then links the
 * presenter to this activity. Each onResume builds a load: an item passed in the intent is used as
 * it is; otherwise the primary club is fetched and mapped by ClubDetailPresenterFunction type 1,
 * and type 0 binds the result. onPause clears that subscription. Every finish plays the slide-out
 * animation.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view

import velrato.android.common.extensions.subscribeWith
import velrato.android.common.extensions.applySchedulers
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.maps.MapsInitializer
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.extensions.singleIoToMain
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenterFunction
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityClubDetailBinding
import velrato.virtuagym.client.android.databinding.ViewHolderClubLocationItemBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import rx.Single
import rx.Subscription

public class ClubDetailActivity : BaseActivity(), ClubDetailPresenter.View {
  @Inject
  public lateinit var dialogFactory: DialogFactory

  @Inject
  public lateinit var presenter: ClubDetailPresenter

  public var loadingDialog: LoadingDialog? = null

  /**
   * The binding step sets this flag, and only onPrepareOptionsMenu reads it.
   */
  public var switchClubMenuVisible: Boolean = false

  /**
   * The binding is inflated on first access, which is the setContentView call in onCreate. Later
   * reads reuse the same views.
   */
  public val binding: ActivityClubDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityClubDetailBinding.inflate(layoutInflater)
  }

  public fun hideAddClubButton() {
    binding.addClubButton.setGone()
  }

  public fun dismissLoadingDialog() {
    loadingDialog?.dismiss()
  }

  public fun showLoadingDialog(message: String) {
    loadingDialog = dialogFactory.getLoadingDialog(message)
    loadingDialog?.show()
  }

  /**
   * The club was added and switched to: the caller gets RESULT_OK, as for RESULT_SAVE_CHANGES.
   */
  public fun onClubSwitched() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  public override fun finish() {
    super.finish()
    // Runs after every finish, including the ones from onClubSwitched and onActivityResult.
    overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
  }

  public override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    when {
      // 24 equals RESULT_SAVE_CHANGES. Only an OK result for that request passes its data back and
      // closes this screen; other results are ignored here.
      requestCode == 24 && resultCode == Activity.RESULT_OK -> {
        setResult(Activity.RESULT_OK, data)
        finish()
      }
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Injection comes before any code below reads presenter. The click listener reads it only when
    // the button is tapped.
    Injector.getActivityComponent(this).injectClubDetailActivity(this)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setTitle(R.string.club_info)
    displayBackArrow(binding.toolbar)
    binding.toolbar.setStatusBarPadding()
    binding.scrollView.bindScrollListener(binding.toolbar)
    setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
    binding.addClubButton.setWindowInsetsPadding()
    binding.addClubButton.setOnClickListener { presenter.addClubToUserClubs() }

    val locationCard = binding.clubLocationCard
    // Inflates the location card's own layout and initializes Maps before its MapView gets
    // onCreate. The observer forwards this activity's lifecycle events to the card.
    locationCard.binding = ViewHolderClubLocationItemBinding.inflate(LayoutInflater.from(locationCard.context))
    locationCard.setContentView(locationCard.binding.root)
    MapsInitializer.initialize(locationCard.context)
    locationCard.binding.clubLocationMapView.onCreate(null)
    (locationCard.activity as AppCompatActivity).lifecycle.addObserver(
      LifecycleEventObserver { _, event -> locationCard.onLifecycleEvent(event) }
    )
    locationCard.setTitle(locationCard.resources.getString(R.string.location))
    locationCard.presenter.view = locationCard

    // Must be set before onResume, which reads the intent through presenter.view.
    presenter.view = this
  }

  public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    binding.toolbar.inflateMenu(R.menu.menu_club_detail)
    return super.onCreateOptionsMenu(menu)
  }

  public override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when {
      item.itemId == R.id.menu_switch_club -> presenter.navigator.openClubSwitcher()
    }
    return super.onOptionsItemSelected(item)
  }

  public override fun onPause() {
    super.onPause()
    // Cancels any load still running, so no result is bound while the activity is paused. onResume
    // starts a fresh load.
    presenter.subscriptions.clear()
  }

  public override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    menu?.findItem(R.id.menu_switch_club)?.setVisible(switchClubMenuVisible)
    return super.onPrepareOptionsMenu(menu)
  }

  public override fun onResume() {
    super.onResume()
    val presenter = presenter
    // The extra named EXTRA_CLUB_ID holds a whole ClubDetailItem, not an id. When it is present,
    // the repository is skipped.
    val clubDetailItem = presenter.view.intent.getSerializableExtra(EXTRA_CLUB_ID) as ClubDetailItem?
    val single: Single<Any?> = when {
      clubDetailItem != null -> Single.just(clubDetailItem)
      else -> presenter.clubRepository.findPrimaryClub().map<Any?> { club ->
        ClubDetailPresenterFunction(presenter, 1).invoke(club)
      }
    }
    // Type 1 returns null when the club is null, and type 0 then ignores it.
    val subscription: Subscription = single.applySchedulers().subscribeWith { item ->
      ClubDetailPresenterFunction(presenter, 0).invoke(item)
    }
    presenter.subscriptions.add(subscription)
  }

  public companion object {
    public const val EXTRA_CLUB_ID: String = "extra_club_id"

    public const val RESULT_SAVE_CHANGES: Int = 24

    public const val EXTRA_IS_FROM_CLUB_SWITCHER: String = "extra_is_from_club_switcher"
  }
}
