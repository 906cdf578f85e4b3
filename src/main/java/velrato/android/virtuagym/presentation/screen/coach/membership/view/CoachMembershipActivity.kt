/*
 * Shows the coach membership screen with three tiers (silver, gold, diamond), turns presenter
 * calls into view changes and routes user taps back to the presenter. Each tier switch either
 * animates or jumps straight to its end state. It changes the card gradient, the tint of all three
 * tier backgrounds, a spaceship image and a selector spacer's layout weight. Animated switches
 * make the tier backgrounds unclickable until the new spaceship has finished flying in, so
 * overlapping switches are limited. The lifecycle callbacks use the presenter's billing client,
 * subscriptions, analytics and network detector, and all dialogs come from the injected
 * DialogFactory.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCoachMembershipBinding
import javax.inject.Inject
import java.util.Locale

/**
 * Acts as both the Activity and the presenter's View. The presenter is attached only after
 * injection and view setup in onCreate, so its first calls find the binding and the listeners
 * ready.
 */
class CoachMembershipActivity :
    BaseActivity(),
    CoachMembershipPresenter.View {
    companion object {
        /**
         * Shared by the selector slide, the tint fade and the card fade-in, so all three
         * transitions take the same time.
         */
        private const val ANIMATION_DURATION_MILLIS = 200L

        /**
         * Builds the explicit Intent that starts this screen from the given context.
         */
        fun constructIntent(context: Context): Intent = Intent(context, CoachMembershipActivity::class.java)
    }

    @Inject
    lateinit var presenter: CoachMembershipPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Built lazily with no synchronization, so it must only be touched from the main thread. The
     * first access is in onCreate, through setContentView.
     */
    private val binding: ActivityCoachMembershipBinding by lazy(
        LazyThreadSafetyMode.NONE,
        CoachMembershipActivitySpecialInlinedViewBindingClosure(this),
    )

    /**
     * Holds only the most recently shown loading dialog, so hideLoadingDialog can dismiss only
     * that one.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The colour resource currently applied to the tier backgrounds, used as the start colour of
     * the next tint animation. It starts as gold, so the first tint change fades from gold.
     */
    private var currentTierColor = R.color.membership_tier_gold
    /**
     * Kept between calls so that a slide still running can be stopped before a new one starts. It
     * is set the first time the selector is animated.
     */
    private lateinit var slideAnimation: ObjectAnimator

    private lateinit var updatedMembershipConfirmation: CoachMembershipConfirmationFragment

    /**
     * Set while the network dialog is open, so that repeated onResume calls while offline do not
     * stack more dialogs.
     */
    private var isNetworkRequiredDialogShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before the tier views are configured below.
        setContentView(binding.root)

        // Injection must happen before any use of the presenter or dialogFactory, including
        // presenter.attach at the end of this method.
        Injector.getActivityComponent(this).injectCoachMembershipActivity(this)

        initToolbar()
        initNavigationBar()
        initClickListeners()
        initClientsText()
        initMonthlyText()
        // Hides the tier cards until the presenter calls showTiers, which fades them in.
        initTierAlpha()

        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes the billing connection only if the presenter created a client.
        presenter.billingClient?.endConnection()
    }

    override fun onPause() {
        super.onPause()

        // Drops the presenter's pending subscriptions whenever the screen leaves the foreground.
        presenter.compositeSubscription.clear()
    }

    override fun onResume() {
        super.onResume()

        // Tracks a screen view on every resume, not only on first creation.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_MEMBERSHIPS)
        // The check runs again on every resume, so returning offline shows the dialog again unless
        // it is already open.
        if (!presenter.networkDetector.isConnected()) {
            presenter.view.showNetworkRequiredDialog()
        }
    }

    private fun initClickListeners() {
        with(binding) {
            // Tier taps only report the chosen type; the presenter decides whether and how to call
            // one of the select*Tier methods.
            tierSilverBackground.setOnClickListener { presenter.onTierSelected(CoachMembership.Type.SILVER) }
            tierGoldBackground.setOnClickListener { presenter.onTierSelected(CoachMembership.Type.GOLD) }
            tierDiamondBackground.setOnClickListener { presenter.onTierSelected(CoachMembership.Type.DIAMOND) }
            upgradeDowngradeButton.setOnClickListener { presenter.onUpgradeDowngradeButtonClicked() }
            // Goes through the presenter's view reference, which here is expected to be this
            // activity.
            cancelMembershipButton.setOnClickListener { presenter.view.showCancelMembershipDialog() }
        }
    }

    /**
     * Second half of a spaceship switch. It swaps in the new drawable and plays the fly-in
     * animation. When the fly-in ends, the tier backgrounds become clickable again, undoing
     * disableTierClickListeners from the animated select*Tier path.
     */
    private fun animateSpaceshipIn(spaceship: Int) {
        binding.tierRocket.clearAnimation()
        binding.tierRocket.setImageDrawable(ContextCompat.getDrawable(this, spaceship))
        val animation = AnimationUtils.loadAnimation(this, R.anim.spaceship_fly_in)
        animation.interpolator = DecelerateInterpolator(1.5f)
        animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {}

                override fun onAnimationRepeat(arg0: Animation) {}

                override fun onAnimationEnd(arg0: Animation) {
                    enableTierClickListeners()
                }
            },
        )
        binding.tierRocket.setAnimation(animation)
    }

    /**
     * First half of a spaceship switch. The old image flies out with an accelerating curve, and
     * only when that ends does animateSpaceshipIn swap the image, so the new ship never appears
     * before the old one has left.
     */
    private fun animateSpaceshipOut(spaceship: Int) {
        binding.tierRocket.clearAnimation()
        val animation = AnimationUtils.loadAnimation(this, R.anim.spaceship_fly_out)
        animation.interpolator = AccelerateInterpolator(2.5f)
        animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {}

                override fun onAnimationRepeat(arg0: Animation) {}

                override fun onAnimationEnd(arg0: Animation) {
                    animateSpaceshipIn(spaceship)
                }
            },
        )
        binding.tierRocket.setAnimation(animation)
    }

    private fun animateSpaceshipTo(@DrawableRes spaceship: Int) {
        animateSpaceshipOut(spaceship)
    }

    private fun animateSpaceshipToDiamond() {
        animateSpaceshipTo(R.drawable.ic_spaceship_diamond)
    }

    private fun animateSpaceshipToGold() {
        animateSpaceshipTo(R.drawable.ic_spaceship_gold)
    }

    private fun animateSpaceshipToSilver() {
        animateSpaceshipTo(R.drawable.ic_spaceship_silver)
    }

    private fun animateTierColorsToDiamond() {
        changeTierColors(R.color.membership_tier_diamond, true)
    }

    private fun animateTierColorsToGold() {
        changeTierColors(R.color.membership_tier_gold, true)
    }

    private fun animateTierColorsToSilver() {
        changeTierColors(R.color.membership_tier_silver, true)
    }

    /**
     * Slides the tier selector by animating the left spacer's weight from its current value to the
     * target. Weights are 0 for silver, 1 for gold and 2 for diamond. The label text changes only
     * when the slide ends. For example, gold to diamond moves the weight from 1.0 to 2.0 over 200
     * ms, then sets the diamond label.
     */
    private fun animateTierSelectorPositionAndText(value: Int, text: String) {
        binding.selectorSpaceLeft.clearAnimation()
        val tierSpacer = binding.selectorSpaceLeft
        val evaluator = ViewWeightAnimationWrapper(tierSpacer)
        // Listeners are removed before cancel because cancelling an Animator also fires
        // onAnimationEnd. Without this, the stale label of the interrupted slide would be written
        // over the new one.
        if (::slideAnimation.isInitialized) {
            slideAnimation.removeAllListeners()
            slideAnimation.cancel()
        }

        // The "weight" property is found by reflection through the wrapper's getWeight/setWeight.
        // Renaming the wrapper's weight property breaks this animation.
        slideAnimation = ObjectAnimator.ofFloat(
            evaluator,
            "weight",
            evaluator.weight,
            value.toFloat(),
        )
        slideAnimation.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    binding.tierEdgeText.setText(text)
                }
            },
        )
        slideAnimation.setDuration(ANIMATION_DURATION_MILLIS)
        slideAnimation.start()
    }

    /**
     * The label reads "your plan" when this tier is the coach's current membership; otherwise it
     * shows the tier's promotional label. The silver and gold variants below follow the same rule.
     */
    private fun animateTierSelectorToDiamond(coachCurrentMembership: Boolean) {
        val bestValueString = getString(
            if (coachCurrentMembership) {
                R.string.your_plan
            } else {
                R.string.best_value
            },
        )
        animateTierSelectorPositionAndText(2, bestValueString)
    }

    private fun animateTierSelectorToGold(coachCurrentMembership: Boolean) {
        val mostPopularString = getString(
            if (coachCurrentMembership) {
                R.string.your_plan
            } else {
                R.string.most_popular
            },
        )
        animateTierSelectorPositionAndText(1, mostPopularString)
    }

    private fun animateTierSelectorToSilver(coachCurrentMembership: Boolean) {
        val basicTierString = getString(
            if (coachCurrentMembership) {
                R.string.your_plan
            } else {
                R.string.basic
            },
        )
        animateTierSelectorPositionAndText(0, basicTierString)
    }

    /**
     * Fades one tier background's tint from the colour in currentTierColor to endColor using
     * ArgbEvaluator, which interpolates each ARGB channel separately. With hasAnimation false the
     * duration is 0, so the animator goes straight to the end colour.
     */
    private fun changeTierColor(
        view: View,
        @ColorRes endColor: Int,
        hasAnimation: Boolean,
    ) {
        view.clearAnimation()
        val animationDurationMillis =
            if (hasAnimation) {
                ANIMATION_DURATION_MILLIS
            } else {
                0L
            }
        // Reads currentTierColor before changeTierColors updates it, so this is the previously
        // applied tier colour.
        val startColor = ContextCompat.getColor(this, currentTierColor)
        val finalColor = ContextCompat.getColor(this, endColor)
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, finalColor)
        animator.duration = animationDurationMillis
        // Tints the view's background with the interpolated color on every frame
        animator.addUpdateListener { valueAnimator ->
            val drawable = DrawableCompat.wrap(view.background)
            DrawableCompat.setTint(drawable, valueAnimator.animatedValue as Int)
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER)
        }
        animator.start()
    }

    /**
     * Tints all three tier backgrounds the same way. currentTierColor is updated only after all
     * three animators have started, so each one begins from the same old colour. Updating it
     * earlier would make the later views start from the new colour.
     */
    private fun changeTierColors(
        @ColorRes endColor: Int,
        hasAnimation: Boolean,
    ) {
        changeTierColor(binding.tierSilverBackground, endColor, hasAnimation)
        changeTierColor(binding.tierGoldBackground, endColor, hasAnimation)
        changeTierColor(binding.tierDiamondBackground, endColor, hasAnimation)
        currentTierColor = endColor
    }

    /**
     * Only the three tier backgrounds are affected; the action and cancel buttons stay clickable.
     */
    private fun disableTierClickListeners() {
        binding.tierSilverBackground.isClickable = false
        binding.tierGoldBackground.isClickable = false
        binding.tierDiamondBackground.isClickable = false
    }

    private fun enableTierClickListeners() {
        binding.tierSilverBackground.isClickable = true
        binding.tierGoldBackground.isClickable = true
        binding.tierDiamondBackground.isClickable = true
    }

    private fun initClientsText() {
        // The shared "clients" and "monthly" labels are lowercased with the device's default
        // locale before being placed under each tier.
        val clients = resources.getString(R.string.clients).lowercase(Locale.getDefault())
        listOf(binding.silverClientsText, binding.goldClientsText, binding.diamondClientsText).forEach {
            it.text = clients
        }
    }

    private fun initMonthlyText() {
        val month = resources.getString(R.string.monthly).lowercase(Locale.getDefault())
        listOf(binding.silverMonthlyText, binding.goldMonthlyText, binding.diamondMonthlyText).forEach {
            it.text = month
        }
    }

    private fun initNavigationBar() {
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
    }

    private fun initTierAlpha() {
        binding.cardContainer.alpha = 0f
    }

    private fun initToolbar() {
        setSupportActionBar(binding.manageMembershipToolbar)
        displayCancel(binding.manageMembershipToolbar)
        supportActionBar?.title = getString(R.string.manage_membership)
    }

    private fun setSpaceshipToDiamond() {
        binding.tierRocket.setImageResource(R.drawable.ic_spaceship_diamond)
    }

    private fun setSpaceshipToGold() {
        binding.tierRocket.setImageResource(R.drawable.ic_spaceship_gold)
    }

    private fun setSpaceshipToSilver() {
        binding.tierRocket.setImageResource(R.drawable.ic_spaceship_silver)
    }

    private fun setTierColorsToDiamond() {
        changeTierColors(R.color.membership_tier_diamond, false)
    }

    private fun setTierColorsToGold() {
        changeTierColors(R.color.membership_tier_gold, false)
    }

    private fun setTierColorsToSilver() {
        changeTierColors(R.color.membership_tier_silver, false)
    }

    /**
     * Builds a left-to-right two-colour gradient with the tier corner radius and replaces the top
     * card's background with it on every call. The colours are resolved from resources, written as
     * "#" plus hex, and parsed back with Color.parseColor.
     */
    private fun setTierGradient(
        @ColorRes leftGradientValue: Int,
        @ColorRes rightGradientValue: Int,
    ) {
        val leftGradientHex = "#${Integer.toHexString(ContextCompat.getColor(this, leftGradientValue))}"
        val rightGradientHex = "#${Integer.toHexString(ContextCompat.getColor(this, rightGradientValue))}"

        val colors = intArrayOf(Color.parseColor(leftGradientHex), Color.parseColor(rightGradientHex))

        val githubStyleGradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        githubStyleGradient.cornerRadius = resources.getDimension(R.dimen.membership_tier_corner)

        binding.cardTopRoot.background = githubStyleGradient
    }

    private fun setTierGradientToDiamond() {
        setTierGradient(
            R.color.membership_tier_diamond_gradient_left,
            R.color.membership_tier_diamond_gradient_right,
        )
    }

    private fun setTierGradientToGold() {
        setTierGradient(
            R.color.membership_tier_gold_gradient_left,
            R.color.membership_tier_gold_gradient_right,
        )
    }

    private fun setTierGradientToSilver() {
        setTierGradient(
            R.color.membership_tier_silver_gradient_left,
            R.color.membership_tier_silver_gradient_right,
        )
    }

    /**
     * Sets the same weights as the animated selector (here 2 for diamond) with no transition.
     * Reassigning layoutParams makes the view lay itself out again with the new weight. The label
     * rule matches the animated version.
     */
    private fun setTierSelectorToDiamond(coachCurrentMembership: Boolean) {
        val params = binding.selectorSpaceLeft.layoutParams as LinearLayout.LayoutParams
        params.weight = 2f
        binding.selectorSpaceLeft.layoutParams = params
        val bestValueString = getString(
            if (coachCurrentMembership) {
                R.string.your_plan
            } else {
                R.string.best_value
            },
        )
        binding.tierEdgeText.text = bestValueString
    }

    private fun setTierSelectorToGold(coachCurrentMembership: Boolean) {
        val params = binding.selectorSpaceLeft.layoutParams as LinearLayout.LayoutParams
        params.weight = 1f
        binding.selectorSpaceLeft.layoutParams = params
        val mostPopularString = getString(
            if (coachCurrentMembership) {
                R.string.your_plan
            } else {
                R.string.most_popular
            },
        )
        binding.tierEdgeText.text = mostPopularString
    }

    private fun setTierSelectorToSilver(coachCurrentMembership: Boolean) {
        val params = binding.selectorSpaceLeft.layoutParams as LinearLayout.LayoutParams
        params.weight = 0f
        binding.selectorSpaceLeft.layoutParams = params
        val basicPlanString = getString(
            if (coachCurrentMembership) {
                R.string.your_plan
            } else {
                R.string.basic
            },
        )
        binding.tierEdgeText.text = basicPlanString
    }

    /**
     * Exposes a view's LinearLayout weight as a float property that ObjectAnimator can drive. The
     * constructor throws IllegalArgumentException unless the view's layout params are
     * LinearLayout.LayoutParams, so the casts in the accessors hold.
     */
    inner class ViewWeightAnimationWrapper(view: View) {
        private var view: View? = null

        init {
            val parentParams = view.layoutParams
            if (parentParams !is LinearLayout.LayoutParams) {
                throw IllegalArgumentException("The view should have LinearLayout as parent")
            }
            this.view = view
        }

        var weight: Float
            get() = (view!!.layoutParams as LinearLayout.LayoutParams).weight
            set(weight) {
                (view!!.layoutParams as LinearLayout.LayoutParams).weight = weight
                // Changing the weight alone does not move anything; the parent must lay out again
                // for each animated frame to show.
                view!!.parent.requestLayout()
            }
    }

    override fun disableActionButton() {
        val button = binding.upgradeDowngradeButton
        // The change is posted to the button's message queue, so it runs on the UI thread in
        // posting order even if this is called from elsewhere.
        button.post { button.isEnabled = false }
    }

    override fun enableActionButton() {
        val button = binding.upgradeDowngradeButton
        button.post { button.isEnabled = true }
    }

    override fun hideCancelMembershipButton() {
        binding.cancelMembershipButton.setGone()
        // With the cancel button gone, the action button is the bottom-most view and takes the
        // window-inset padding.
        binding.upgradeDowngradeButton.setWindowInsetsPadding()
    }

    override fun hideLoader() {
        binding.loader.setGone()
    }

    override fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun launchSubscriptionPurchaseFlow(
        client: BillingClient,
        params: BillingFlowParams,
    ) {
        // Starts the billing flow with this activity as the host of the purchase UI.
        client.launchBillingFlow(this, params)
    }

    /**
     * The gradient is always applied at once, in both branches. In the animated branch, tier taps
     * stay disabled until the spaceship fly-in completes. The non-animated branch does not change
     * clickability. The gold and silver variants below follow the same structure.
     */
    override fun selectDiamondTier(
        animate: Boolean,
        isCoachCurrentMembership: Boolean,
    ) {
        setTierGradientToDiamond()

        if (animate) {
            disableTierClickListeners()
            animateTierColorsToDiamond()
            animateSpaceshipToDiamond()
            animateTierSelectorToDiamond(isCoachCurrentMembership)
        } else {
            setTierColorsToDiamond()
            setSpaceshipToDiamond()
            setTierSelectorToDiamond(isCoachCurrentMembership)
        }
    }

    override fun selectGoldTier(
        animate: Boolean,
        isCoachCurrentMembership: Boolean,
    ) {
        setTierGradientToGold()

        if (animate) {
            disableTierClickListeners()
            animateTierColorsToGold()
            animateSpaceshipToGold()
            animateTierSelectorToGold(isCoachCurrentMembership)
        } else {
            setTierColorsToGold()
            setSpaceshipToGold()
            setTierSelectorToGold(isCoachCurrentMembership)
        }
    }

    override fun selectSilverTier(
        animate: Boolean,
        isCoachCurrentMembership: Boolean,
    ) {
        setTierGradientToSilver()

        if (animate) {
            disableTierClickListeners()
            animateTierColorsToSilver()
            animateSpaceshipToSilver()
            animateTierSelectorToSilver(isCoachCurrentMembership)
        } else {
            setTierColorsToSilver()
            setSpaceshipToSilver()
            setTierSelectorToSilver(isCoachCurrentMembership)
        }
    }

    override fun setAmountOfClientsDiamondMembership(amount: Int) {
        binding.diamondClientsAmount.text = amount.toString()
    }

    override fun setAmountOfClientsGoldMembership(amount: Int) {
        binding.goldClientsAmount.text = amount.toString()
    }

    override fun setAmountOfClientsSilverMembership(amount: Int) {
        binding.silverClientsAmount.text = amount.toString()
    }

    override fun setDiamondMembershipScreenTitle() {
        val currentMembershipString = resources.getString(R.string.current_membership)
        val tierString = resources.getString(R.string.tier_diamond)
        // Joins the two strings with a colon and a space, for example "Current membership:
        // Diamond" when the resources hold those words. The other title setters use the same
        // format.
        val title = "$currentMembershipString: $tierString"
        binding.currentMembershipViewTitle.text = title
    }

    override fun setFreeMembershipScreenTitle() {
        val currentMembershipString = resources.getString(R.string.current_membership)
        val freeTierString = resources.getString(R.string.tier_free)
        val title = "$currentMembershipString: $freeTierString"
        binding.currentMembershipViewTitle.text = title
    }

    override fun setGoldMembershipScreenTitle() {
        val currentMembershipString = resources.getString(R.string.current_membership)
        val tierString = resources.getString(R.string.tier_gold)
        val title = "$currentMembershipString: $tierString"
        binding.currentMembershipViewTitle.text = title
    }

    override fun setPriceDiamondMembership(price: String) {
        binding.diamondPrice.text = price
    }

    override fun setPriceGoldMembership(price: String) {
        binding.goldPrice.text = price
    }

    override fun setPriceSilverMembership(price: String) {
        binding.silverPrice.text = price
    }

    override fun setActionButtonTextFreeMembership() {
        binding.upgradeDowngradeButton.text = resources.getString(R.string.buy)
    }

    override fun setActionButtonTextPaidMembership() {
        binding.upgradeDowngradeButton.text = resources.getString(R.string.update)
    }

    override fun setSilverMembershipScreenTitle() {
        val currentMembershipString = resources.getString(R.string.current_membership)
        val tierString = resources.getString(R.string.tier_silver)
        val title = "$currentMembershipString: $tierString"
        binding.currentMembershipViewTitle.text = title
    }

    /**
     * Clears all margins on the action button and gives the window-inset padding to the
     * now-visible cancel button, the reverse of hideCancelMembershipButton.
     */
    override fun showCancelMembershipButton() {
        binding.cancelMembershipButton.setVisible()
        (binding.upgradeDowngradeButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        // A new layout pass is requested because changing margins in place does not trigger one.
        binding.upgradeDowngradeButton.requestLayout()
        binding.cancelMembershipButton.setWindowInsetsPadding()
    }

    override fun showCancelMembershipDialog() {
        val dialog: MessageDialog =
            dialogFactory.getMessageDialogWithIcon(
                R.string.how_to_cancel_membership,
                R.string.cancel_membership,
            )
        dialog.show()
    }

    override fun showConfirmationMessage() {
        // The fragment is stored in the field as well, so it stays reachable after this method
        // returns.
        val updatedMembershipConfirmation = CoachMembershipConfirmationFragment.newInstance()
        this.updatedMembershipConfirmation = updatedMembershipConfirmation
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.successContainer.id, updatedMembershipConfirmation)
        // Commits without throwing even if the activity state has already been saved; in that case
        // the change can be lost on restore.
        transaction.commitAllowingStateLoss()
        // Draws the success container over the tier cards.
        binding.successContainer.bringToFront()
        // The listener is attached after the commit call. A positive click finishes the screen
        // through the presenter's view; all other callbacks do nothing.
        updatedMembershipConfirmation.listener = (
            object : CustomDialogFragment.Listener {
                override fun dialogClosed() {}

                override fun onNeutralClicked() {}

                override fun onNegativeClicked() {}

                override fun onPositiveClicked() {
                    presenter.view.finish()
                }
            }
        )
    }

    override fun showErrorHandlingPaymentMessage() {
        dialogFactory.getMessageDialogFromResource(R.string.error_handling_payment).show()
    }

    override fun showErrorLoadingPricesMessage() {
        dialogFactory.getMessageDialogFromResource(R.string.error_retrieving_prices).show()
    }

    override fun showLoadingDialog() {
        val message = resources.getString(R.string.loading)
        // Replaces the stored reference with each call. A dialog shown by an earlier call is no
        // longer reachable from hideLoadingDialog.
        loadingDialog = dialogFactory.getLoadingDialog(message)
        loadingDialog?.show()
    }

    override fun showMessageMembershipBoughtOniOS() {
        // A ViewStub can be inflated only once, because it removes itself from its parent, so this
        // must not be called twice.
        binding.membershipBoughtOnIosStub.inflate()
    }

    override fun showNetworkRequiredDialog() {
        // Does nothing while the dialog is already open. Both ways of closing it (OK or cancel)
        // clear the flag and finish the screen.
        if (!isNetworkRequiredDialogShown) {
            val dialog =
                dialogFactory.getMessageDialogWithIcon(
                    R.string.error_no_network_connection,
                    R.string.info,
                )
            dialog.onOkClickedListener =
                object : OkDialog.OkClickedListener {
                    override fun onOkClicked(dialog: Dialog?) {
                        dialog?.dismiss()
                        isNetworkRequiredDialogShown = false
                        presenter.view.finish()
                    }
                }
            dialog.setOnCancelListener {
                isNetworkRequiredDialogShown = false
                presenter.view.finish()
            }
            dialog.show()
            // Set after show, inside the guard, so the next onResume skips creating another
            // dialog.
            isNetworkRequiredDialogShown = true
        }
    }

    /**
     * Confirming or cancelling this dialog always ends the screen. On OK, finish is requested
     * before the dialog is dismissed.
     */
    override fun showPageUnavailableInDebugDialog() {
        val dialog =
            dialogFactory.getMessageDialogWithIcon(
                R.string.billing_page_unaccessible_in_debug,
                R.string.info,
            )
        dialog.onOkClickedListener =
            object : OkDialog.OkClickedListener {
                override fun onOkClicked(dialog: Dialog?) {
                    presenter.view.finish()
                    dialog?.dismiss()
                }
            }
        dialog.setOnCancelListener {
            presenter.view.finish()
        }
        dialog.show()
    }

    override fun showTiers() {
        // Pairs with initTierAlpha, which set the card container fully transparent in onCreate.
        binding.cardContainer.fadeIn(ANIMATION_DURATION_MILLIS)
    }

    override fun showUnableToContinueBuyingFlowDialog() {
        dialogFactory.getMessageDialogFromResource(
            R.string.dialog_message_unable_to_continue_buying_flow,
        )
            .show()
    }
}
