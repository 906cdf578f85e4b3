/*
 * Holds the settings of a click action; Gson reads the JSON key "loopback" into loopBack.
 */
package com.brightcove.player.interactivity.models

import com.google.gson.annotations.SerializedName

data class OnClick(
    var gotoTrack: String?,
    @SerializedName("loopback") var loopBack: String?,
    var pause: Boolean,
    var releaseGate: Boolean,
    var gotoLink: String?
)
