/*
 * Holds a user's identity fields for Gson mapping, reading clientId from the client_id key;
 * toString returns JSON.
 */
package com.brightcove.player.interactivity.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class User(
  @SerializedName("client_id")
  var clientId: String?,
  var type: String?,
  var id: String?,
  var email: String?
) {
  override fun toString(): String {
    return Gson().toJson(this)
  }
}
