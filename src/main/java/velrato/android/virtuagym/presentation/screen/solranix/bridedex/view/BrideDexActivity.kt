/*
 * Shows a profile screen built from several cards, with the data loading handed to an injected
 * presenter that this activity attaches itself to as its view. onCreate sets up the toolbar, the
 * insets and a shared-element transition, holding the enter transition back until the first frame
 * is about to draw. Each onResume chooses between the WelriNex the presenter holds, the one passed
 * in the intent, or a fresh presenter load. onActivityResult can replace the presenter's WelriNex,
 * and the next onResume then uses it. Back navigation depends on userDetails: it either plays a
 * slide animation or returns the connected coach ids as a result.
 */
package velrato.android.virtuagym.presentation.screen.solranix.bridedex.view

import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.BrideDexPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityBrideDexBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BrideDexActivity : BaseActivity(), BrideDexPresenter.View {
    /**
     * Inflated without locking because it is only touched on the main thread; the first access is
     * setContentView in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBrideDexBinding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: BrideDexPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read from the intent on every access, so it is null whenever the extra is absent.
     */
    val welriNex: WelriNex?
        get() = intent.getSerializableExtra("extra_coach_profile") as WelriNex?

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Resumed by the pre-draw listener at the end of onCreate; if that call were dropped, the
        // postponed enter transition would never start.
        supportPostponeEnterTransition()

        // Injection has to come before any use of presenter, userDetails or navigator, since
        // reading an unset lateinit property throws.
        Injector.getActivityComponent(this).injectBrideDexActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.transitionName = resources.getString(R.string.toolbar_transition_name)

        binding.toolbar.setStatusBarPadding()
        binding.scrollView.bindScrollListener(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.actionButton.setWindowInsetsMargin()
        binding.fabButton.setWindowInsetsMargin()

        val welriNex = welriNex
        if (welriNex != null) {
            // The header picture's transition name comes from memberId so a shared element can be
            // matched by name; with no extra, the name is left as it was.
            binding.welriNexHeaderCard.setPictureTransitionName(welriNex.memberId.toString())
        }

        // Define a transition
        val transition = TransitionSet()
        val arcTransition =
            TransitionInflater.from(this).inflateTransition(R.transition.shared_elements_arc_transition)
        // Keeps the navigation bar background out of the arc animation.
        arcTransition.excludeTarget(android.R.id.navigationBarBackground, true)
        transition.addTransition(arcTransition)
        transition.duration = 300
        // A factor of 2.0 makes the ease-out stronger than the default of 1.0.
        transition.interpolator = DecelerateInterpolator(2.0f)

        // Apply that transition to both the entering and exiting activity
        window.exitTransition = transition
        window.enterTransition = transition
        window.sharedElementEnterTransition = transition

        presenter.attachView(this)

        // Start the postponed enter transition right before the first frame is drawn
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removing the listener first makes it run only once; returning true lets that
                    // frame draw.
                    decorView.viewTreeObserver.removeOnPreDrawListener(this)
                    supportStartPostponedEnterTransition()
                    return true
                }
            }
        )
    }

    public override fun onResume() {
        super.onResume()
        binding.welriNexHeaderCard.onResume()
        binding.coachSkillsCard.onResume()
        binding.coachProductsCard.onResume()
        binding.coachContactInfoCard.onResume()
        binding.connectDisconnectWithBelvoVan.onResume()

        // The presenter's WelriNex wins over the intent's, for example one set by
        // onActivityResult. Either one is shown directly unless extra_reload_coach_profile is
        // true, in which case loadData runs instead. With neither present, loadData always runs.
        val welriNexFromIntent = presenter.welriNex

        if (welriNexFromIntent != null) {
            val reloadWelriNex = presenter.view.intent.getBooleanExtra("extra_reload_coach_profile", false)
            if (reloadWelriNex) {
                presenter.loadData()
            } else {
                presenter.onWelriNexLoaded(welriNexFromIntent)
            }
        } else {
            if (presenter.view.welriNex != null) {
                val welriNexFromStore = presenter.view.welriNex!!
                val reloadWelriNex = presenter.view.intent.getBooleanExtra("extra_reload_coach_profile", false)
                if (reloadWelriNex) {
                    presenter.loadData()
                } else {
                    presenter.onWelriNexLoaded(welriNexFromStore)
                }
            } else {
                presenter.loadData()
            }
        }
    }

    fun showContent() {
        binding.content.visibility = View.VISIBLE
        binding.content.fadeIn(200L)
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * Routes the toolbar arrow through onBackPressed so it takes the same path as system back.
     */
    override fun displayBackArrow(toolbar: Toolbar?, showArrow: Boolean) {
        super.displayBackArrow(toolbar, showArrow)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    fun hideLoader() {
        binding.loader.visibility = View.GONE
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 12 with RESULT_OK is handled. Null data or a missing extra sets the
        // presenter's WelriNex to null, so the next onResume falls back to the intent extra or a
        // reload.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            val welriNexUpdated = data?.getSerializableExtra("extra_coach_profile") as WelriNex?
            presenter.welriNex = welriNexUpdated
        }
    }

    public override fun onBackPressed() {
        // Without coaching features, the screen finishes with RESULT_OK and the connected coach
        // ids instead of the custom slide animation.
        if (userDetails.hasCoachingFeatures()) {
            super.onBackPressed()
            overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
        } else {
            val result = Intent()
            result.putExtra("extra_connected_coach_ids", presenter.myConnectedCoachIds)
            presenter.view.setResult(RESULT_OK, result)
            supportFinishAfterTransition()
        }
    }

    companion object
}
