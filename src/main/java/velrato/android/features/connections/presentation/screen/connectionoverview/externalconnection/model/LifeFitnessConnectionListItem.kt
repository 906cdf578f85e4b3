/*
 * Describes the LifeFitness row of the connection list. The display name is resolved once, at
 * construction, through the LifeFitness object's resource retriever. The enabled flag is read
 * again from shared preferences on every access. The connection state starts as loading until the
 * presenter sets it from the fetched connections.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.connections.domain.model.lifefitness.LifeFitness
import velrato.android.features.connections.domain.model.userconnection.UserConnection
import velrato.android.virtuagym.pro.huxsport.R

class LifeFitnessConnectionListItem(lifeFitness: LifeFitness) : UserConnectionListItem {

    override val titleResId: Int = R.drawable.img_life_fitness_logo_4x

    override val name = lifeFitness.resourceRetriever.getString(R.string.life_fitness_name)

    override val statusResId = R.string.life_fitness_subtitle
    override val isSyncing = false

    override val descriptionResId: Int = R.string.connect

    override val timestamp: Timestamp? = null

    /**
     * This key is shared with UserConnectionOverviewPresenter, which sets it from a fetched
     * connection's isActive and clears it on disconnect; until a value is stored, it reads false.
     */
    override val isEnabled: Boolean
        get() = ActivitySyncCallbacks.getPreferenceBoolean(
            VelratoAppBase,
            "life_fitness.connection_enabled",
            false
        )

    /**
     * Starts as LOADING; UserConnectionOverviewPresenter.updateList replaces it after a fetch.
     */
    override var connectionState: UserConnectionListItem.ConnectionState = UserConnectionListItem.ConnectionState.LOADING

    override val isConnected: Boolean
        get() = true

    override val uniqueId: Long = 0

    override val iconResId: Int = 0

    override val colorResId: Int = R.drawable.img_life_fitness_logo_4x

    override val viewType: Int = 3

    /**
     * Compared with each fetched UserConnection's app in updateList, and passed to
     * deleteConnection in disconnect.
     */
    override val app: UserConnection.App = UserConnection.App.LIFE_FITNESS
}
