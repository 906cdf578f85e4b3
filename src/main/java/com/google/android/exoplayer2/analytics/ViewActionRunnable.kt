/*
 * Runs one of several UI actions on a single target object, with an integer action id choosing
 * which action. The constructor only stores the target and the id. When run() is called, it
 * switches on the id, casts the target to the type that action expects, and then works on that
 * object's bindings, views or presenter. Instances keep no state of their own besides these two
 * values and the shared animation-duration constant. Callers must pair each id with a target of
 * the matching type, because every branch casts with an unchecked `as`.
 */
package com.google.android.exoplayer2.analytics

import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import garrevan.CheckedChangeListener
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.inappwebview.VideoEnabledWebView
import velrato.android.common.presentation.widget.loader.SyncingIndicator
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.TouchWorkoutDetailHeaderItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelAnimatorHandlerPlayOpeningAnimationClosure
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationItemView
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.roundToInt

/**
 * The target is typed Any so that one class can serve every action, and actionId fixes its real
 * type. A mismatch is not caught at construction: it throws ClassCastException only when run()
 * executes.
 */
public class ViewActionRunnable(
    val target: Any,
    val actionId: Int,
) : Runnable {

    override fun run() {
        // Ids 4 to 20 each select their own branch. Every other value, including 0 to 3 and
        // negatives, falls to the else branch, which expects a CalendarDayPageFragment.
        when(actionId) {
            4 -> {
                run {
                    // Disabling the button is not enough to restyle it here, so text, stroke and
                    // background tint are each set by hand from colour resources.
                    val button = target as MaterialButton
                    button.setEnabled(false)
                    button.setTextColor(
                        ContextCompat.getColor(
                            button.getContext(),
                            R.color.button_text_disabled
                        )
                    )
                    // The stroke gets the colour resource named transparent wrapped in a
                    // single-colour ColorStateList, so one colour applies to every state.
                    button.setStrokeColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                button.getContext(),
                                R.color.transparent
                            )
                        )
                    )
                    button.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                button.getContext(),
                                R.color.button_background_disabled
                            )
                        )
                    )
                }
            }
            5 -> {
                run {

                    // When the helper's activity is null, this action does nothing.
                    val activity = (target as AdjustResizeKeyboardScrollViewHelper).activity
                    if (activity != null) {
                        // The scroll view's tag is read as a saved scroll offset, and a missing or
                        // non-Int tag gives null, which skips the scroll. The view is only ever
                        // moved up. For example, tag 120 with scrollY 400 smooth-scrolls to 120,
                        // while tag 500 with scrollY 400 leaves the position alone.
                        val scrollUpY = activity.binding.scrollView.tag as? Int
                        if (scrollUpY != null && scrollUpY < activity.binding.scrollView.scrollY) {
                            activity.binding.scrollView.smoothScrollTo(0, scrollUpY)
                        }
                        // The safe call skips the focus request when focusView is null.
                        activity.binding.focusView?.requestFocus()
                        UIExtensionsUtils.setGone(activity.binding.bottomBar)
                        // After the bottom bar is hidden, a minimum height of 0 removes any floor
                        // on the content layout's height.
                        activity.binding.contentLayout.setMinHeight(0)
                    }
                }
            }
            6 -> {
                run {

                    val handler = target as PrideRelAnimatorHandler
                    // Setting the duration on the AnimatorSet applies 400 ms to both child
                    // animators, overriding their own durations.
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = ANIMATE_MAP_DURATION_MS
                    // Both listLayout and activity are asserted non-null with !!, so this branch
                    // throws NullPointerException if either is null when it runs.
                    val toTopAnimator = handler.listLayout!!.toTopAnimator
                    val activity = handler.activity!!
                    var mapOffset = 0.0f
                    try {
                        // The offset is a quarter of the screen height in pixels, so a 2000 px
                        // screen gives 500. It is passed negated to createMapAnimator. If reading
                        // it throws IllegalStateException, the offset stays 0.
                        mapOffset = activity.resources.displayMetrics.heightPixels / 4.0f
                    } catch (e: IllegalStateException) {
                        // the map is then animated without an offset
                    }
                    // The list animator and the map animator start at the same time and share the
                    // set's duration.
                    animatorSet.playTogether(
                        toTopAnimator,
                        activity.createMapAnimator(-mapOffset)
                    )
                    // The listener is attached before start() so it receives the set's callbacks
                    // from the beginning.
                    animatorSet.addListener(
                        PrideRelAnimatorHandlerPlayOpeningAnimationClosure(
                            handler
                        )
                    )
                    animatorSet.start()
                }
            }
            7 -> {
                run {

                    val activity = target as HeaderImageViewActivity
                    // The top padding is the header's measured height minus the list's y position
                    // minus the card spacing. For example, a header of 600, a list y of 100 and
                    // spacing of 16 give 484. The result is a Float, and toInt() truncates it.
                    val headerAnimY =
                        activity.activityBinding.header.measuredHeight - activity.activityBinding.recyclerView.y - activity.getResources()
                            .getDimensionPixelSize(R.dimen.workout_card_spacing)
                    val list = activity.activityBinding.recyclerView
                    // Only the top padding changes; left, right and bottom keep their current
                    // values.
                    list.setPadding(
                        list.paddingLeft,
                        headerAnimY.toInt(),
                        list.paddingRight,
                        list.paddingBottom
                    )
                    val scrollView = activity.activityBinding.scrollView
                    // The scroll view gets the same top padding as the list, so whichever of the
                    // two is shown starts at the same offset.
                    scrollView.setPadding(
                        scrollView.paddingLeft,
                        headerAnimY.toInt(),
                        scrollView.paddingRight,
                        scrollView.paddingBottom
                    )
                }
            }
            8 -> {
                // All the work is delegated to the static helper, which receives the target view.
                NavigationItemView.hideIconIfTooSmall(target as NavigationItemView)
            }
            9 -> {
                val webView = target as VideoEnabledWebView
                // If the web view has no web chrome client, this action does nothing. Otherwise
                // the client's onHideCustomView() is called.
                if (webView.videoEnabledWebChromeClient != null) {
                    val videoEnabledWebChromeClient = webView.videoEnabledWebChromeClient
                    videoEnabledWebChromeClient!!.onHideCustomView()
                }
            }
            10 -> {
                run {

                    val holder = target as TrainingDetailsActivityItemViewHolder
                    // The listener is cleared before setChecked so that syncing the checkbox to
                    // item.isChecked does not fire a change callback. A fresh listener is attached
                    // afterwards.
                    holder.binding.checkbox.setOnCheckedChangeListener(null)
                    holder.binding.checkbox.setChecked(holder.item.isChecked)
                    holder.binding.checkbox.setOnCheckedChangeListener(
                        CheckedChangeListener(holder, 4)
                    )
                }
            }
            // The target is treated as any no-argument function. It is invoked, and its result is
            // discarded.
            11 -> {
                (target as Function0<*>).invoke()
            }
            12 -> {

                // The target must be the SyncingIndicator itself, which setGone hides.
                UIExtensionsUtils.setGone(target as SyncingIndicator)
            }
            13 -> {
                run {

                    // The confetti bursts from the anchor view's current y, so the anchor must
                    // already be laid out for that value to be meaningful.
                    val activity = target as TrainingSummaryActivity
                    val konfettiView = activity.binding.konfettiView
                    val originY = activity.binding.confettiAnchor.y
                    ExtensionsUtils.burstConfetti(
                        konfettiView,
                        originY,
                        activity.primaryColor.resolveColor(),
                        activity.accentColor.resolveColor()
                    )
                    // The orchestra sound is played through the player's own mediaPlayer only when
                    // the "sound.effects" preference check returns true. The slider reset and the
                    // picture overlay that follow run either way.
                    val player = activity.activityAudioPlayer
                    if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "sound.effects", true)) {
                        player.playEffect(
                            player.mediaPlayer,
                            player.activity.getString(R.string.assetpath_audio_orchestra)
                        )
                    }
                    activity.resetSlider()
                    activity.showPictureOverlay()
                }
            }
            14 -> {
                run {

                    // The contact details are read from a Serializable extra on the presenter's
                    // view intent. When the extra is absent, no field is filled.
                    val presenter = (target as AddClientActivity).presenter
                    val intent: ContactRetriever.ContactDetails? =
                        presenter.view.intent
                            .getSerializableExtra("extra_contact_details") as ContactRetriever.ContactDetails?
                    if (intent != null) {
                        // First and last name are always set. Birth date, email and mobile phone
                        // are set only when non-null, so fields missing from the contact keep
                        // whatever the form already holds.
                        val basicInfoView = presenter.view.getBasicInfoView()
                        basicInfoView.setFirstName(intent.firstName)
                        basicInfoView.setLastName(intent.lastName)
                        val birthday = intent.birthday
                        if (birthday != null) {
                            basicInfoView.showBirthDate(birthday)
                        }
                        val email = intent.email
                        if (email != null) {
                            basicInfoView.setEmail(email)
                        }
                        val phoneMobile = intent.phoneMobile
                        if (phoneMobile != null) {
                            basicInfoView.setPhone(phoneMobile)
                        }
                        // The address fields follow the same rule: street, zip code and city are
                        // each set only when non-null.
                        val addressView = presenter.view.getAddressView()
                        val streetName = intent.streetName
                        if (streetName != null) {
                            addressView.setStreetName(streetName)
                        }
                        val zipCode = intent.zipCode
                        if (zipCode != null) {
                            addressView.setZipcode(zipCode)
                        }
                        val city = intent.city
                        if (city != null) {
                            addressView.setCity(city)
                        }
                    }
                }
            }
            15 -> {
                run {

                    val layoutManager =
                        (target as WorkoutOverviewActivity).binding.filteredList.layoutManager
                    // The layout manager may be null if none is attached, and the safe call then
                    // skips the jump to the first item.
                    layoutManager?.scrollToPosition(0)
                }
            }
            16 -> {
                run {

                    val fragment = target as AddClientAdvancedInfoFragment
                    // The scroll target is the bank form's top edge, which is measured relative to
                    // its parent.
                    fragment.binding.scrollview.smoothScrollTo(
                        0,
                        fragment.binding.bankForm.top
                    )
                }
            }
            17 -> {
                ActivityPlayerTimelineView.scrollToCurrent(target as ActivityPlayerTimelineView)
            }
            18 -> {
                run {

                    val holder = target as TouchWorkoutDetailHeaderItemViewHolder
                    // Turning off state saving keeps the pager from restoring a previous page. The
                    // adapter is attached before setupWithViewPager, which builds the tabs from
                    // that adapter.
                    holder.binding.viewPager.setSaveEnabled(false)
                    holder.binding.viewPager.adapter =
                        holder.tabAdapter
                    holder.binding.tabLayout.setupWithViewPager(holder.binding.viewPager)
                    // The tab indicator takes the holder's accent colour.
                    holder.binding.tabLayout.setSelectedTabIndicatorColor(holder.accentColor.resolveColor())
                }
            }
            19 -> {
                run {

                    val holder = target as WorkoutDetailHeaderItemDelegateAdapter.ViewHolder
                    holder.binding.viewPager.setSaveEnabled(false)
                    holder.binding.viewPager.adapter =
                        holder.tabAdapter
                    // Unlike id 18, the indicator here takes the primary colour rather than the
                    // accent colour.
                    holder.binding.indicator.setSelectedTabIndicatorColor(holder.primaryColor.resolveColor())
                    // The colour is set before the indicator is bound, and it starts on the first
                    // page.
                    holder.binding.indicator.setupWithViewPager(holder.binding.viewPager)
                    holder.binding.viewPager.setCurrentItem(0)
                }
            }
            20 -> {
                run {

                    // Despite the name, heightsInPx collects each found item view's y position in
                    // list order.
                    val heightsInPx: MutableList<Int> = ArrayList<Int>()
                    val holder = target as LinkedActivitiesItemViewHolder<*, *>
                    var bottomGuideHeightInPx = 0
                    val itemCount: Int = holder.adapter.items.size
                    // findViewHolderForAdapterPosition returns null for positions that are not
                    // currently laid out, and those positions are skipped.
                    for (i in 0..<itemCount) {
                        val viewHolder =
                            holder.binding.list.findViewHolderForAdapterPosition(i)
                        if (viewHolder != null) {
                            val itemY = viewHolder.itemView.y.roundToInt()
                            heightsInPx.add(itemY)
                            // This value is overwritten on each found item, so it ends as the last
                            // found item's y plus the y of its guide view. For example, an item at
                            // 300 with its guide at 40 gives 340. Each item view is expected to
                            // contain a view with id guide.
                            bottomGuideHeightInPx = itemY +
                                    viewHolder.itemView.findViewById<View>(R.id.guide).y.roundToInt()
                        }
                    }

                    // only draw when every item's view holder was found
                    if (holder.adapter.items.size == heightsInPx.size) {

                        // Drawing only happens when every position produced a y value, so a partly
                        // laid-out list draws nothing.
                        val dimensionConverter = holder.dimensionConverter

                        // add the "ladder"
                        val topLinkPaddingInPx = dimensionConverter
                            .dpToPixels(16f)
                        // The vertical line sits 64 dp from the left and 16 dp from the top, and
                        // is 2 dp wide.
                        val horizontalLinkPaddingInPx = dimensionConverter
                            .dpToPixels(64f)
                        val linkLayout = dimensionConverter
                            .dpToPixels(2f)

                        val link = ImageView(holder.itemView.context, null)
                        link.setBackgroundResource(R.drawable.linked_activities_line)
                        // The line's background must be a LayerDrawable whose first layer is a
                        // GradientDrawable. That layer is restroked in the primary colour.
                        val linkLayerBg = link.background as LayerDrawable
                        val stroke = 3
                        val primaryColor = holder.primaryColor.resolveColor()
                        val dashWidth = 5f
                        val dashGap = 3f
                        val gradientDrawable =
                            linkLayerBg.getDrawable(0) as GradientDrawable
                        // The stroke is 3 px wide, with 5 px dashes separated by 3 px gaps.
                        gradientDrawable.setStroke(stroke, primaryColor, dashWidth, dashGap)

                        // A software layer makes the dashed stroke draw through the software
                        // renderer rather than the hardware one.
                        link.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        link.x = horizontalLinkPaddingInPx.toFloat()
                        link.y =
                            (topLinkPaddingInPx).toFloat()
                        // The line's height is bottomGuideHeightInPx, so it reaches from its 16 dp
                        // offset down by the last found item's y plus guide offset.
                        link.layoutParams =
                            RelativeLayout.LayoutParams(linkLayout, bottomGuideHeightInPx)
                        val linkContainer = holder.binding.linkContainer
                        linkContainer.addView(link)

                        // add the rungs
                        val rungLinkSize = dimensionConverter
                            .dpToPixels(16f)

                        // iterate over all except first, which is top of the ladder
                        val itemsSize = heightsInPx.size
                        // Item 0 is the top of the ladder, so only items from index 1 get a rung
                        // and a link icon.
                        for (i in 1..<itemsSize) {
                            // The icon's left edge is 72 dp minus the 16 dp icon size, which is 56
                            // dp.
                            val rungXLocation = dimensionConverter.dpToPixels(72f) - rungLinkSize
                            // The icon is centred vertically on the item's y. At 2x density the
                            // icon is 32 px, so an item at 200 gives 200 - 16 = 184.
                            val yValue = heightsInPx.get(i) -
                                    Math.round(rungLinkSize / 2f)

                            val linkChainImage = BrandAwareImageView(
                                holder.itemView.context,
                                null
                            )
                            linkChainImage.setImageResource(R.drawable.ic_link_variant)
                            linkChainImage.tint = true
                            linkChainImage.x = rungXLocation.toFloat()
                            linkChainImage.y = yValue.toFloat()
                            linkChainImage.layoutParams =
                                RelativeLayout.LayoutParams(rungLinkSize, rungLinkSize)

                            // also create/add the "rung" to the ladder
                            val rung = ImageView(holder.itemView.context)
                            // Each rung starts at 64 dp, the same x as the vertical line, and
                            // copies the icon's y.
                            rung.x =
                                dimensionConverter.dpToPixels(64f).toFloat()
                            rung.y = linkChainImage.y
                            val linkSquareHeight =
                                dimensionConverter
                                    .dpToPixels(1f)
                            // The rung is 1 dp wide and as tall as the icon.
                            rung.layoutParams = RelativeLayout.LayoutParams(
                                linkSquareHeight, rungLinkSize
                            )
                            rung.setBackgroundColor(Color.WHITE)

                            // The rung is added before the icon, so the icon draws over it.
                            linkContainer.addView(rung)
                            linkContainer.addView(linkChainImage)
                        }
                    }
                }
            }
            else -> {

                // Any id not matched above ends up here.
                val list = (target as CalendarDayPageFragment).binding.list
                // The height is changed in place on the existing layout params, and
                // requestLayout() is what makes the new height take effect.
                list.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                list.requestLayout()
            }
        }
    }

    companion object {
        /**
         * This is the duration in milliseconds for the animator set used by id 6.
         */
        private const val ANIMATE_MAP_DURATION_MS = 400L
    }
}
