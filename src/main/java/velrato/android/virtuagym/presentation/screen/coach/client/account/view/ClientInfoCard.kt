/*
 * Shows the selected client as a card of navigation rows, each opening an edit screen for part of
 * the client's details or the visit detail. The card is hidden without the CREATE_MEMBER
 * permission. When visible, it asks its presenter to load the selected client. It builds its
 * layout and list only when shown. Row clicks are routed by the item's type string to the
 * presenter's navigator, and the presenter receives this card as its view only at the end of
 * onShown.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.ClientInfoCardPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAdvancedActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.NavigationCardAdapter
import velrato.virtuagym.client.android.databinding.ViewClientInfoCardBinding
import javax.inject.Inject

class ClientInfoCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ClientInfoCardPresenter.View {

    /**
     * Both injected fields stay unset until initViews runs the injector, so touching either one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: ClientInfoCardPresenter
    @Inject lateinit var memberPermissionsRepository: MemberPermissionsRepository

    /**
     * Assigned only in onShown, so any access before the card has been shown throws.
     */
    private lateinit var binding: ViewClientInfoCardBinding
    var adapter: NavigationCardAdapter? = null

    override fun initViews() {
        Injector.getViewComponent(this).injectClientInfoCard(this)
    }

    /**
     * Returns false without CREATE_MEMBER, which hides the whole card whatever the client's data.
     */
    override fun shouldShow(): Boolean {
        return memberPermissionsRepository.hasPermission(MemberPermissionsOption.CREATE_MEMBER)
    }

    override fun onVisible() {
        presenter.loadSelectedCoachClient()
    }

    override fun onShown() {
        // Inflated without a parent view, and the root is then handed to setContentView.
        binding = ViewClientInfoCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        // Rows are spaced by the navigation_item_spacing dimension.
        binding.list.addItemDecoration(VerticalSpaceItemDecoration(
            resources.getDimensionPixelSize(R.dimen.navigation_item_spacing),
            false
        ))
        adapter = NavigationCardAdapter(object : NavigationCardAdapter.Listener {
            override fun onItemClick(navigationCardItem: NavigationCardItem) {
                // A type with no matching branch falls through this when without effect, so a new
                // item type needs its own branch to do anything. Four branches build an explicit
                // Intent from the navigator's activity, while visits go through the navigator's
                // openVisitDetail instead.
                when (navigationCardItem.type) {
                    "address_info_type" -> {
                        val navigator = presenter.navigator
                        navigator.startActivity(Intent(navigator.activity, EditClientAddressActivity::class.java))
                    }
                    "general_info_type" -> {
                        val navigator = presenter.navigator
                        navigator.startActivity(Intent(navigator.activity, EditClientBasicInfoActivity::class.java))
                    }
                    "advanced_info_type" -> {
                        val navigator = presenter.navigator
                        navigator.startActivity(Intent(navigator.activity, EditClientAdvancedActivity::class.java))
                    }
                    "visits_type" -> presenter.navigator.openVisitDetail()
                    "bank_details_type" -> {
                        val navigator = presenter.navigator
                        navigator.startActivity(Intent(navigator.activity, EditClientBankActivity::class.java))
                    }
                }
            }
        })
        binding.list.adapter = adapter
        // Set last, so the presenter only reaches this view once the binding and the adapter
        // exist.
        presenter.view = this
    }
}
