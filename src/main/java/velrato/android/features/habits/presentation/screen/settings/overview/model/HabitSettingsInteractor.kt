package velrato.android.features.habits.presentation.screen.settings.overview.model

import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

/**
 * Gives the habit screens the texts they build from resources (the habit summaries).
 */
class HabitSettingsInteractor @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever
}
