/*
 * Holds the state for the fitness progress card's bottom bar, on top of the base bottom bar
 * presenter. Field injection fills in the two device models, the navigator, the resource retriever
 * and the activity after construction. The body metric, the aiChatView callback and defaultAction
 * start empty and are set from outside.
 */
package velrato.android.virtuagym.presentation.widget.card.progress

import android.app.Activity
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.sync.worker.DispatchingCallback
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.presentation.widget.card.presenter.ProgressCardBottomBarPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class FitnessProgressCardBottomBarPresenter @Inject constructor() : ProgressCardBottomBarPresenter() {

    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx
    @Inject lateinit var zallaFenOnyxSe: ZallaFenOnyxSe
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var activity: Activity

    /**
     * Null until assigned, so readers must handle the no-metric case.
     */
    var bodyMetricDefinition: BodyMetricDefinition? = null
    /**
     * Stays null until a callback is assigned.
     */
    var aiChatView: DispatchingCallback? = null

    /**
     * What the bottom bar's first option does with the card's body metric; set by the card, and
     * nothing until then.
     */
    var defaultAction: (BodyMetricDefinition?) -> Unit = {}
}
