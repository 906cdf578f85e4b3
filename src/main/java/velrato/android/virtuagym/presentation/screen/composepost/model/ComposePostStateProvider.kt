/*
 * Injectable holder whose UserDetails is field-injected after construction; reading it earlier
 * throws.
 */
package velrato.android.virtuagym.presentation.screen.composepost.model

import velrato.android.common.domain.UserDetails
import javax.inject.Inject

class ComposePostStateProvider @Inject constructor() {
    @Inject
    lateinit var userDetails: UserDetails
}
