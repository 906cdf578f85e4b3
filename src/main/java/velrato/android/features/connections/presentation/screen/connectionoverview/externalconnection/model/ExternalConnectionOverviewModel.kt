/*
 * Holds the Fitbit, LifeFitness and HealthConnect objects, which the injector sets after
 * construction; all three are lateinit, so reading one before injection throws.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model

import velrato.android.features.connections.domain.model.fitbit.Fitbit
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.lifefitness.LifeFitness
import javax.inject.Inject

class ExternalConnectionOverviewModel @Inject constructor() {

    @Inject
    lateinit var fitbit: Fitbit

    @Inject
    lateinit var lifeFitness: LifeFitness

    @Inject
    lateinit var healthConnect: HealthConnect
}
