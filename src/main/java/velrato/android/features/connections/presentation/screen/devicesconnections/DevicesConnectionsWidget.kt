/*
 * Shows a dashboard card listing device and external-app connections, and only coaches see it.
 * When shown, the widget inflates its layout and list and hands itself to the presenter. On each
 * refresh it sets the title and asks the presenter to fill the list and choose a promo. The
 * presenter reads this widget's binding and adapter directly, so onShown must run before
 * refreshContent.
 */
package velrato.android.features.connections.presentation.screen.devicesconnections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.features.connections.databinding.WidgetDevicesConnectionsBinding
import velrato.android.features.connections.injection.InjectorExternalConnections
import velrato.android.features.connections.presentation.screen.devicesconnections.list.ActiveConnectionsAdapter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class DevicesConnectionsWidget : ContentBaseWidget, DevicesConnectionsWidgetPresenter.View {

    @Inject
    lateinit var presenter: DevicesConnectionsWidgetPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var userDetails: UserDetails
    lateinit var binding: WidgetDevicesConnectionsBinding
    lateinit var adapter: ActiveConnectionsAdapter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setupViews() {
        // Fills the @Inject fields below; presenter, dialogFactory and userDetails cannot be used
        // until this has run.
        InjectorExternalConnections.Companion.createViewComponent(this)
            .injectDevicesConnectionsWidget(this)
    }

    override fun refreshContent() {
        // The title depends on which app build is running: a package name containing the
        // client-app identifier gets the devices title, and any other gets the body scales title.
        val isClientApp: Boolean = userDetails.context.packageName.contains("velrato.virtuagym.client.android")
        setTitle(if (isClientApp) resources.getString(R.string.my_devices) else resources.getString(R.string.body_scales))
        presenter.onContentRefresh()
    }

    override fun onShown() {
        // Binding and adapter are assigned before presenter.view is set, so the presenter never
        // gets a view whose binding or adapter is still uninitialised.
        with(WidgetDevicesConnectionsBinding.inflate(LayoutInflater.from(context))) {
            binding = this
            setContentView(this.root)
            val actionTitle = resources.getString(R.string.show_all)
            setTopActionTitle(actionTitle) { presenter.onShowAllClicked() }

            removePadding()

            val layoutManager = LinearLayoutManager(context)
            deviceList.layoutManager = layoutManager
            val spacing: Int = resources.getDimensionPixelSize(R.dimen.navigation_item_spacing)
            deviceList.addItemDecoration(
                VerticalSpaceItemDecoration(spacing, false)
            )

            adapter = ActiveConnectionsAdapter(object : ActiveConnectionsAdapter.Listener {})
            deviceList.adapter = adapter

            presenter.view = this@DevicesConnectionsWidget
        }
    }

    /**
     * Only coaches see this widget.
     */
    override val shouldShow: Boolean get() = userDetails.isCurrentUserCoach()
}
