/*
 * Shows a card listing ways to contact the data held by the presenter's welriNex (website, phone,
 * email) and turns each tap into an external action. initViews only injects dependencies; the
 * layout, list, spacing and click handling are built in onShown, which ends by attaching the card
 * to the presenter. Each tap is routed by the item's type string to the presenter's
 * externalActionHandler, with a confirmation dialog placed in front of dialing.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.NavigationCardAdapter
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter.CoachContactInfoPresenter
import velrato.virtuagym.client.android.databinding.ViewAccountNavigationCardBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class CoachContactInfoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseCardView(context, attrs), CoachContactInfoPresenter.View {

    /**
     * Serves as both the data source (welriNex) and the route to externalActionHandler for every
     * click.
     */
    @Inject lateinit var presenter: CoachContactInfoPresenter
    @Inject lateinit var dialogFactory: DialogFactory

    private lateinit var binding: ViewAccountNavigationCardBinding
    /**
     * Assigned only in onShown, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: NavigationCardAdapter

    /**
     * Injection must happen here, before onShown, because onShown and the click handlers use
     * presenter and dialogFactory.
     */
    override fun initViews() {
        Injector.getViewComponent(this).injectCoachContactInfoCard(this)
    }

    override fun onVisible() {}

    override fun onShown() {
        // Inflated without a parent; setContentView then places the root inside the card.
        binding = ViewAccountNavigationCardBinding.inflate(LayoutInflater.from(context))
        val rootView = binding.root
        setContentView(rootView)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        // toInt truncates the pixel dimension, so 12.7px becomes 12.
        val defaultSpacing = resources.getDimension(R.dimen.navigation_item_spacing).toInt()
        val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(defaultSpacing, false)
        binding.recyclerView.addItemDecoration(verticalSpaceItemDecoration)

        adapter = NavigationCardAdapter(object : NavigationCardAdapter.Listener {
            override fun onItemClick(navigationCardItem: NavigationCardItem) {
                // Types are matched as plain strings; any other type falls through and the tap
                // does nothing.
                when (navigationCardItem.type) {
                    "type_website" -> {
                        val url = presenter.welriNex?.link
                        // When the link is null the tap is silently ignored.
                        if (url != null) {
                            presenter.externalActionHandler.openUrlInBrowser(url)
                        }
                    }
                    "type_phone" -> {
                        // Dialing waits for user confirmation: Cancel cancels the dialog, OK dials
                        // and then dismisses it.
                        dialogFactory.getPromptDialog(R.string.confirm_call, R.string.dialog_call_confirmation).apply {
                            listener = object : OkCancelDialog.Listener {
                                override fun onCancelClicked(dialog: Dialog?) {
                                    dialog?.cancel()
                                }

                                override fun onOkClicked(dialog: Dialog?) {
                                    // The phone value is read at the moment OK is tapped, not when
                                    // the dialog was opened.
                                    presenter.externalActionHandler.dial(presenter.welriNex?.phone)
                                    dialog?.dismiss()
                                }
                            }
                        }.show()
                    }
                    "type_email" -> {
                        val email = presenter.welriNex?.email
                        if (email != null) {
                            presenter.externalActionHandler
                                .sendEmail(email, null, null)
                        }
                    }
                }
            }
        })

        binding.recyclerView.adapter = adapter

        // Attaching comes last, once binding and adapter are initialised, so the card is fully
        // built when handed to the presenter.
        presenter.attachCard(this)
    }

    /**
     * The presenter sets the title through the View interface; this forwards it to the base card.
     */
    override fun setCardTitle(cardTitle: String) {
        setTitle(cardTitle)
    }

    /**
     * The card is always shown, whether or not the presenter holds any contact data.
     */
    override fun shouldShow(): Boolean {
        return true
    }
}
