package velrato.android.virtuagym.presentation.screen.coach.client.select.model

import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import javax.inject.Inject

/**
 * Selection is a set, so selecting the same client twice keeps one entry.
 */
// Open so tests can mock it (the original marked it @Mockable for the all-open plugin).
open class CoachClientSelectInteractor @Inject constructor() {

    /**
     * Keeps track of all the locally selected clients
     */
    var selectedClients = mutableSetOf<CoachClientListItem>()

    companion object
}
