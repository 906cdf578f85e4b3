package velrato.android.virtuagym.domain.api.portal.requestbody

import velrato.android.common.domain.api.JsonObject

/**
 * Request body used for creating a new coach portal. It is sent empty.
 */
class CreateCoachPortalRequestBody : JsonObject()
