/*
 * Shows a club's navigation entries (contact, schedule, visits and account) in a list inside a
 * card, and sends each tap to the navigator or to external actions. initViews injects the
 * presenter and helpers. onShown inflates the layout and creates the adapter. setData must come
 * after onShown because it writes to the lateinit adapter. setData also stores this card and the
 * item in the presenter, and the click listener later reads them back through the presenter
 * together with its injected navigator, user details, club features and action handler.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubScheduleType
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.schedule.webview.FlexibleScheduleWebviewActivity
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.NavigationCardAdapter
import velrato.virtuagym.client.android.databinding.ViewHolderClubContactItemBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ClubContactCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ClubContactItemPresenter.View {

    @Inject
    lateinit var presenter: ClubContactItemPresenter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var dialogFactory: DialogFactory

    private lateinit var binding: ViewHolderClubContactItemBinding
    private lateinit var adapter: NavigationCardAdapter

    override fun initViews() {
        // Fills the @Inject fields, which must happen before setData or any click reads the
        // presenter.
        Injector.getViewComponent(this).injectClubContactCard(this)
    }

    /**
     * Nothing is needed when the card becomes visible; all set-up happens in onShown.
     */
    override fun onVisible() {
    }

    override fun onShown() {
        // Bind views
        binding = ViewHolderClubContactItemBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        val space = resources.getDimensionPixelSize(R.dimen.navigation_item_spacing)
        binding.list.addItemDecoration(VerticalSpaceItemDecoration(space, false))
        // Each row's type string chooses the action; a type that matches no branch is ignored.
        adapter = NavigationCardAdapter(object : NavigationCardAdapter.Listener {
            override fun onItemClick(navigationCardItem: NavigationCardItem) {
                when (navigationCardItem.type) {
                    "club_account_type" -> presenter.navigator.openClubDetail()
                    "visit_details_type" -> presenter.navigator.openVisitDetail()
                    "contact_type" -> {
                        // presenter.view is this card, assigned in setData, and is used for its
                        // resources and dialogFactory.
                        val contactCard = presenter.view
                        val contactOptions = presenter.item.contactOptions
                        // The labels keep the order of contactOptions, so the dialog's which index
                        // maps straight back to the chosen option.
                        val optionNames = contactOptions.map { contactCard.resources.getString(it.nameResId) }
                        contactCard.dialogFactory.getOptionsDialog(
                            optionNames,
                            { dialog, which ->
                                dialog?.dismiss()
                                val item = presenter.item
                                val actions = presenter.externalActionHandler
                                // Options without an address (email, website, page) do nothing.
                                when (contactOptions[which]) {
                                    ClubContactOption.CALL -> actions.dial(item.phone)
                                    ClubContactOption.EMAIL -> item.email?.let { actions.sendEmail(it, null, null) }
                                    ClubContactOption.WEBSITE -> item.website?.let { actions.openUrlInBrowser(it) }
                                    ClubContactOption.FACEBOOK -> item.facebookUrl?.let { actions.openUrlInBrowser(it) }
                                }
                            },
                            null
                        ).show()
                    }
                    "schedule_type" -> {
                        // Coaching users get a schedule that depends on the club's schedule type;
                        // all other users open the schedule of the club in the item.
                        if (presenter.userDetails.hasCoachingFeatures()) {
                            when (presenter.clubFeatures.getScheduleType()) {
                                ClubScheduleType.FLEXIBLE -> {
                                    val navigator = presenter.navigator
                                    // A flexible schedule opens the web-view activity and slides
                                    // it in from the right.
                                    navigator.startActivityWithTransition(
                                        Intent(navigator.activity, FlexibleScheduleWebviewActivity::class.java),
                                        ActivityTransition.PUSH_IN_FROM_RIGHT
                                    )
                                }
                                // A fixed schedule opens the current club's schedule at the
                                // present time; any other schedule type does nothing.
                                ClubScheduleType.FIXED -> presenter.navigator.openCurrentClubSchedule(null, Timestamp.now())
                                else -> {}
                            }
                        } else {
                            presenter.navigator.openSchedule(presenter.item.userId, null, Timestamp.now())
                        }
                    }
                }
            }
        })
        binding.list.adapter = adapter
    }

    /**
     * The card is always shown, whatever the data.
     */
    override fun shouldShow(): Boolean {
        return true
    }

    fun setData(item: ClubContactItem) {
        // Both fields must be set before any row is tapped, because the click handler reads them
        // through the presenter.
        presenter.view = this
        presenter.item = item

        // Rows are added in the fixed order contact, schedule, visits, account, and that is the
        // order they are displayed in.
        val items = mutableListOf<NavigationCardItem>()
        // Add contact data.
        if (!TextUtils.isEmpty(presenter.item.email) || !TextUtils.isEmpty(presenter.item.website)
            || !TextUtils.isEmpty(presenter.item.phone) || !TextUtils.isEmpty(presenter.item.facebookUrl)) {
            // The contact row appears if at least one of email, website, phone or Facebook URL is
            // non-empty.
            items.add(NavigationCardItem(R.drawable.ic_chat, R.string.contact, type = "contact_type"))
        }
        // Add schedule if possible.
        if (presenter.item.hasSchedule) {
            items.add(NavigationCardItem(R.drawable.ic_clock, R.string.schedule, type = "schedule_type"))
        }

        // Add visit details if appropriate
        if (!presenter.userDetails.hasCoachingFeatures() && ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.getInstance(), "feature.enable_checkin", false) && presenter.item.userId == presenter.userDetails.clubId) {
            // Visits need a user without coaching features, the check-in preference turned on (it
            // defaults to false), and an item userId equal to the user's clubId.
            items.add(NavigationCardItem(R.drawable.ic_visits, R.string.visits, type = "visit_details_type"))
        }

        // Add account details if appropriate
        if (ActivitySyncCallbacks.getPreferenceBoolean(
                VelratoAppBase.getInstance(), "feature.enable_club_account_info", false) &&
            !presenter.userDetails.hasCoachingFeatures() && !presenter.userDetails.isTestAccount) {
            // Account info needs its preference turned on (it defaults to false), a user without
            // coaching features, and a user that is not a test account.
            items.add(NavigationCardItem(R.drawable.ic_person, R.string.clubinfo_account, type = "club_account_type"))
        }

        // Update views
        adapter.items = items
        // The whole list is replaced, so a full refresh is used instead of item-level change
        // notifications.
        adapter.notifyDataSetChanged()
    }
}
