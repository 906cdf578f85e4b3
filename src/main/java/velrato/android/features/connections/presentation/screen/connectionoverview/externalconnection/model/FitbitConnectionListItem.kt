/*
 * Describes the Fitbit row of the connection list. The display name is resolved once, at
 * construction, through the Fitbit object's resource retriever. The enabled flag is read again
 * from shared preferences on every access. The row's state starts as loading and is later set by
 * the presenter.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.connections.domain.model.fitbit.Fitbit
import velrato.android.features.connections.domain.model.userconnection.UserConnection
import velrato.android.virtuagym.pro.huxsport.R

class FitbitConnectionListItem(fitbit: Fitbit) : UserConnectionListItem {

    override val titleResId: Int = R.drawable.img_fitbit_logo_4x

    override val name = fitbit.resourceRetriever.getString(R.string.fitbit_name)

    override val statusResId = R.string.fitbit_subtitle
    override val isSyncing = false

    override val descriptionResId: Int = R.string.connect

    override val timestamp: Timestamp? = null

    /**
     * The key must match the one UserConnectionOverviewPresenter writes when it loads or deletes
     * connections; until a value is stored, it reads false.
     */
    override val isEnabled: Boolean
        get() = ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "fitbit.connection_enabled", false)

    /**
     * Starts as LOADING; UserConnectionOverviewPresenter.updateList replaces it once the
     * connections are fetched.
     */
    override var connectionState: UserConnectionListItem.ConnectionState = UserConnectionListItem.ConnectionState.LOADING

    override val isConnected: Boolean
        get() = true

    override val uniqueId: Long = 0

    override val iconResId: Int = 0

    override val colorResId: Int = R.drawable.img_fitbit_logo_4x

    override val viewType: Int = 3

    override val app: UserConnection.App = UserConnection.App.FITBIT
}
