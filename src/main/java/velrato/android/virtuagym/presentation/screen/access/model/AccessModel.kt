/*
 * Bundles three field-injected dependencies into one object; the injector sets them after the
 * empty @Inject constructor runs.
 */
package velrato.android.virtuagym.presentation.screen.access.model

import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.access.vg_oauth.VgOauthAccessRequester
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import javax.inject.Inject

class AccessModel @Inject constructor() {

    /**
     * Being lateinit, reading any field before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var emailAccessRequester: EmailAccessRequester

    @Inject
    lateinit var vgOauthAccessRequester: VgOauthAccessRequester

    @Inject
    lateinit var fitnessPreloader: FitnessPreloader
}
