/*
 * Carries the injected cursor mapper that the interactor uses for query rows.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

import javax.inject.Inject

class ClubSwitcherItemRepository @Inject constructor() {
    @Inject
    lateinit var mapper: ClubSwitcherItemMapper
}
