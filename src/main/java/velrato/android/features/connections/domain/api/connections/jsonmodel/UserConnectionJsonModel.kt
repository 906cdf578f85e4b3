/*
 * Holds one OAuth connection as the server sends it: its app, whether it is active, and its
 * activation redirect.
 */
package velrato.android.features.connections.domain.api.connections.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class UserConnectionJsonModel(
    var app: String,
    var is_active: Boolean,
    var activation_redirect: String
) : JsonModel
