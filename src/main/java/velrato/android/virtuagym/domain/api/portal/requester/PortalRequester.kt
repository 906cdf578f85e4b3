package velrato.android.virtuagym.domain.api.portal.requester

import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

/**
 * Handles API requests for portals.
 */
class PortalRequester @Inject constructor() : ApiRequester()
