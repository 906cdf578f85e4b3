/*
 * Runs the coach sign-up screen, which has two pagers. One is a registration pager with a basic
 * info fragment and a survey fragment; swiping is turned off, and it moves only through
 * showNextStep. The other is a welcome pager of text fragments; as it scrolls,
 * DepthPageTransformer fades the phone images and slides the indicator dots. Both image lists are
 * filled by addPhoneImages in onCreate, and ScreenSlidePagerAdapter and the transformer then read
 * them through presenter.stepIndex. The presenters are attached only at the end of onCreate, after
 * every view and adapter they might touch exists. onResume schedules a one-shot delayed action,
 * and onPause cancels pending work and closes the loading dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.tab.Tab
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.common.presentation.widget.viewpager.DisableableViewPager
import velrato.android.settings.reusable_components.ActionInvoker
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view.RegisterCoachBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.CoachOnboardingPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCoachOnboardingBinding
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.internal.operators.OnSubscribeTimerOnce
import rx.internal.operators.OperatorTake
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CoachOnboardingActivity :
    BaseActivity(),
    CoachOnboardingPresenter.View,
    RegisterNewCoachPresenter.View {

    @Inject
    lateinit var presenter: CoachOnboardingPresenter

    @Inject
    lateinit var registerCoachPresenter: RegisterNewCoachPresenter

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking,
     * so it must only be read on the main thread.
     */
    val binding: ActivityCoachOnboardingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCoachOnboardingBinding.inflate(layoutInflater)
    }

    lateinit var registerCoachPager: DisableableViewPager
    lateinit var coachRegisterBasicInfo: RegisterCoachBasicInfoFragment
    lateinit var coachRegisterBusinessInfo: RegisterCoachSurveyFragment
    lateinit var pagerAdapter: ScreenSlidePagerAdapter
    lateinit var loadingDialog: LoadingDialog
    /**
     * Each list gets one entry per drawable passed to addPhoneImages, and index i in pageViews
     * matches index i in indicatorViews and welcome page i.
     */
    val pageViews = ArrayList<ImageView>()
    val indicatorViews = ArrayList<ImageView>()
    val noDrawables = listOf<Drawable>()
    var welcomeTitles = listOf<String>()
    var welcomeSubtitles = listOf<String>()
    var onboardingStep = OnboardingSteps.CLUB_INFO

    /**
     * This is -1 while pageViews is empty, so the transformer's stepIndex < lastPageIndex guards
     * are then never true.
     */
    val lastPageIndex: Int
        get() = pageViews.size - 1

    /**
     * Emptied in onPause with clear(), which unsubscribes every entry but leaves the composite
     * usable for later additions.
     */
    val subscriptions = CompositeSubscription()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        Injector.getActivityComponent(this).injectCoachOnboardingActivity(this)

        @Suppress("DEPRECATION")
        setSystemUI(SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.cancelBackButton.setOnClickListener(CoachOnboardingClickListener(this, 0))
        val cancelBackIconParams =
            binding.cancelBackButton.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is made transparent just above, so the button is pushed down by its
        // height to sit below it.
        cancelBackIconParams.topMargin += statusBarHeight
        binding.cancelBackButton.layoutParams = cancelBackIconParams

        registerCoachPager = binding.registerCoachViewPager as DisableableViewPager
        coachRegisterBasicInfo = RegisterCoachBasicInfoFragment.newInstance()
        coachRegisterBusinessInfo = RegisterCoachSurveyFragment.newInstance()
        val tabAdapter = TabPagerAdapter(
            supportFragmentManager
        )
        tabAdapter.addTabs(arrayListOf(Tab(coachRegisterBasicInfo, "BasicInfo")))
        tabAdapter.addTabs(arrayListOf(Tab(coachRegisterBusinessInfo, "BusinessInfo")))
        // A limit of 2 keeps both registration fragments alive while the other page is shown;
        // paging is disabled, so only setCurrentItem calls move between them.
        registerCoachPager.offscreenPageLimit = 2
        registerCoachPager.adapter = tabAdapter
        registerCoachPager.setPagingEnabled(false)
        binding.registerCoachViewPager.pageMargin =
            resources.getDimension(R.dimen.keyline1).toInt()

        welcomeTitles = resources.getStringArray(R.array.coach_welcome_titles).toList()
        welcomeSubtitles = resources.getStringArray(R.array.coach_welcome_subtitles).toList()

        // Four images give four welcome pages, so getItem indexes welcomeTitles and
        // welcomeSubtitles up to 3, and both arrays need at least four entries.
        addPhoneImages(
            listOf(
                ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone1),
                ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone1),
                ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone2),
                ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone3)
            )
        )

        // Set up the welcome pager.
        pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager)
        binding.pager.adapter = pagerAdapter
        binding.pager.setPageTransformer(true, DepthPageTransformer())
        binding.pager.addOnPageChangeListener(CoachOnboardingActivitySetupViewPagerClosure(this))
        setNextButtonLabel()

        val statusBarMargin =
            statusBarHeight + resources.getDimension(R.dimen.keyline1)
        val phoneHolderParams = binding.phoneHolder.layoutParams as ConstraintLayout.LayoutParams
        phoneHolderParams.topMargin += statusBarMargin.toInt()
        binding.phoneHolder.layoutParams = phoneHolderParams

        // noDrawables is empty, so this adds no views; it only runs the positioning loop again
        // over the existing indicators.
        addPhoneImages(noDrawables)
        binding.onboardingNextButton.setOnClickListener(CoachOnboardingClickListener(this, 1))
        binding.indicatorHolder.setWindowInsetsPadding()

        // Attached last so that any callback during attach finds the views, adapters and lists
        // already set up.
        presenter.attachView(this)
        registerCoachPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Skipped while presenter.isAnimating is true; otherwise a CoachOnboardingRevealAction is
        // run through ActionInvoker once, 1000 ms after resuming, from a timer on the computation
        // scheduler.
        if (!presenter.isAnimating) {
            val view = presenter.view
            val delayedAction = CoachOnboardingRevealAction(view, 1)
            val unit = TimeUnit.MILLISECONDS
            val scheduler: Scheduler = Schedulers.computation()
            // Run the delayed action once, one second from now.
            val subscription: Subscription = Observable.unsafeCreate(OnSubscribeTimerOnce(1000L, unit, scheduler))
                .lift(OperatorTake<Long>(1))
                .applySchedulers()
                .subscribeWith { ActionInvoker(delayedAction, 5).invoke() }
            // Kept in presenter.view's composite, so clearing that composite before the second
            // passes cancels the pending action.
            view.subscriptions.add(subscription)
        }
        presenter.trackScreen()
    }

    public override fun onPause() {
        super.onPause()
        // Cancels the registration presenter's pending work and closes any registering dialog, so
        // nothing is left running or showing while paused.
        registerCoachPresenter.subscriptions.clear()
        registerCoachPresenter.view.dismissLoadingDialog()
        subscriptions.clear()
    }

    /**
     * Does not call super, so the system's default finish never happens here and the presenter
     * decides what back does.
     */
    override fun onBackPressed() {
        presenter.goBack()
    }

    fun hideKeyboard() {
        // If nothing has focus, the root view's window token is used instead, so the input method
        // manager still has a window to hide the keyboard from.
        val focused = currentFocus ?: binding.root
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    fun dismissLoadingDialog() {
        // loadingDialog is only assigned in showLoadingDialog, and onPause can reach this method
        // before any dialog was shown; without the check that would throw.
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Builds a transparent image and an indicator dot for each drawable, even a null one. The dot
     * is filled for the first drawable of each call and empty otherwise, and every dot is tinted
     * orange.
     */
    fun addPhoneImages(images: List<Drawable?>) {
        var isFirst = true
        for (drawable in images) {
            val phoneImage = ImageView(applicationContext)
            phoneImage.alpha = 0f
            phoneImage.scaleType = ImageView.ScaleType.FIT_START
            phoneImage.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            phoneImage.setImageDrawable(drawable)

            val indicator = ImageView(applicationContext)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // All dots are stacked in the centre of indicatorHolder; their row layout comes only
            // from translationX in positionIndicator.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            indicator.layoutParams = params
            indicator.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (isFirst) R.drawable.filled_indicator else R.drawable.empty_indicator
                )
            )
            indicator.setColorFilter(ContextCompat.getColor(applicationContext, R.color.orange))
            isFirst = false
            pageViews.add(phoneImage)
            indicatorViews.add(indicator)
            binding.phoneHolder.addView(phoneImage)
            binding.indicatorHolder.addView(indicator)
        }
        // Move all indicators to the middle
        for (i in indicatorViews.indices) {
            // An offset of 1 places dot i in its resting slot; the positionIndicator trace shows
            // the four centred slots.
            positionIndicator(indicatorViews[i], i, 1f)
        }
    }

    fun goToPage(second: Int) {
        binding.pager.currentItem = second
    }

    /**
     * Pager adapter that shows a WelcomeTextFragment for each phone image.
     */
    inner class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * The page count follows pageViews, so pages exist only for images added before the pager
         * asks for its count.
         */
        override fun getCount(): Int = pageViews.size

        override fun getItem(position: Int): Fragment {
            val fragment = WelcomeTextFragment()
            // Throws if the title or subtitle arrays are shorter than pageViews.
            fragment.title = welcomeTitles[position]
            fragment.subtitle = welcomeSubtitles[position]
            return fragment
        }
    }

    /**
     * Moves a dot by translationX from the centre of indicatorHolder. The step d is 17.5dp in
     * pixels, and the row start is half of d times the number of dots.
     */
    fun positionIndicator(indicator: View, pageIndex: Int, positionOffset: Float) {
        val showingDotWidth = dimensionConverter.dpToPixels(17.5f)
        // Position the current indicators dot in the center of the indicators
        val indicatorStartLocation = showingDotWidth * 0.5f * indicatorViews.size.toFloat()

        // With four dots and d = 35 px, start = 70, so x = 35i - 35·offset - 70 + 52.5. At offset
        // 1, i = 0..3 gives -52.5, -17.5, 17.5 and 52.5, which is a row centred on the holder.
        indicator.translationX = pageIndex * showingDotWidth - (positionOffset * showingDotWidth) - indicatorStartLocation +
            (showingDotWidth * 0.5f) + showingDotWidth
    }

    /**
     * Transformer for ViewPager
     */
    inner class DepthPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            // For the page to the right (position in (0,1]), translationX is set to
            // -width·position; this cancels the pager's slide, so the page fades in place instead
            // of moving.
            val w = view.width

            if (position < -1) {
                // This page is way off-screen to the left.
                view.alpha = 0f
                pageViews[presenter.stepIndex].alpha = 1f
            } else if (position <= 0) {
                // Setup and clean up are being done on the current page.
                view.alpha = 1f
                view.translationX = 0f
                pageViews[presenter.stepIndex].alpha = 1f
            } else if (position <= 1) {
                // Fade out current page, fade in next page.
                val alpha = 1 - position
                view.alpha = alpha
                // Reading stepIndex + 1 needs a next page; on the last page there is no next image
                // or dot to move.
                if (presenter.stepIndex < lastPageIndex) {
                    // The next phone image fades in with the incoming page: alpha is 0 when that
                    // page is fully to the right and 1 once it is settled.
                    pageViews[presenter.stepIndex + 1].alpha = alpha
                }

                // Shift the indicator dots along with the scroll.
                positionIndicator(indicatorViews[0], presenter.stepIndex, position)
                if (presenter.stepIndex < lastPageIndex) {
                    positionIndicator(indicatorViews[presenter.stepIndex + 1], presenter.stepIndex - 1, -position)
                }

                // Offset the page against its own scroll
                view.translationX = w * -position
            } else {
                // This page is way off-screen to the right.
                view.alpha = 0f
                pageViews[presenter.stepIndex].alpha = 1f
            }
        }
    }

    fun setNextButtonLabel() {
        binding.onboardingNextButton.text = getString(R.string.next)
    }

    fun showLoadingDialog() {
        val snackbarText = resources.getString(R.string.signuplogin_registering)
        loadingDialog = LoadingDialog(this, snackbarText)
        loadingDialog.color = accentColor.resolveColor()
        // Not cancelable, so back and outside taps cannot close the dialog; it closes only through
        // dismissLoadingDialog or an explicit dismiss.
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    /**
     * The club is set up by the sign-up, the profile update and the portal request in turn; the
     * registering dialog stays up until they end (an error or the exit animation closes it).
     */
    fun showSettingUpYourClubView() {
        showLoadingDialog()
    }

    /**
     * Moves the registration card from the basic info page to the survey page.
     */
    fun showNextStep() {
        // The item changes before updateBackButtonIcon runs, because that method reads currentItem
        // to choose the icon.
        registerCoachPager.setCurrentItem(registerCoachPager.currentItem + 1)
        updateBackButtonIcon()
        // The step is set before trackScreen, so anything the presenter reads during tracking sees
        // SURVEY.
        onboardingStep = OnboardingSteps.SURVEY
        presenter.trackScreen()
    }

    fun showSignupError(message: String?) {
        var messageToShow = message

        // If specific error message is not provided, show generic message.
        if (message == null) {
            // Only a null message is replaced; an empty string is shown as it is. The two resource
            // strings are joined by one space.
            messageToShow = String.format(
                Locale.ENGLISH,
                "%s %s",
                resources.getString(R.string.error_server_timeout),
                resources.getString(R.string.try_again_later)
            )
        }

        dialogFactory.getMessageDialogWithTitle(
            resources.getString(R.string.signuplogin_signup_error), messageToShow
        ).show()
    }

    fun setOnboardingStep(position: Int) {
        // Positions 0 to 2 map directly; any other value, including negatives or positions past 3,
        // becomes EXPLAINER_4.
        onboardingStep = when (position) {
            0 -> OnboardingSteps.EXPLAINER_1
            1 -> OnboardingSteps.EXPLAINER_2
            2 -> OnboardingSteps.EXPLAINER_3
            else -> OnboardingSteps.EXPLAINER_4
        }
        presenter.trackScreen()
    }

    fun updateBackButtonIcon() {
        // The first page shows a clear icon and every later page shows a back arrow, which matches
        // whether back leaves the flow or returns a page.
        if (binding.registerCoachViewPager.currentItem == 0) {
            binding.cancelBackButton.setImageDrawable(resources.getDrawable(R.drawable.ic_clear_white_24dp))
        } else {
            binding.cancelBackButton.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_back_white_24dp))
        }
    }

    /**
     * CLUB_INFO and SURVEY are set for the two registration pages, and the EXPLAINER values come
     * from setOnboardingStep for welcome positions.
     */
    enum class OnboardingSteps {
        CLUB_INFO,
        SURVEY,
        EXPLAINER_1,
        EXPLAINER_2,
        EXPLAINER_3,
        EXPLAINER_4
    }

    companion object
}
