/*
 * A distinct JSONObject type that marks a body as plan instance data.
 */
package velrato.android.activity_core.domain.api.planinstance.requestbody

import org.json.JSONObject

class PlanInstanceJsonRequestBody : JSONObject()
