package com.brightcove.player.interactivity.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Fields with SerializedName read snake_case JSON keys, and the rest use their own names. Almost
 * every field is nullable, so a missing key leaves null.
 */
data class Annotation(
    /**
     * ID of the annotation.
     */
    var id: String?,
    /**
     * `Time` to show the annotation.
     */
    @SerializedName("start_time")
    var startTime: Time?,
    /**
     * Duration of the annotation.
     */
    var duration: Time?,
    /**
     * Type of the annotation.
     */
    var type: String?,
    /**
     * `Properties` of the annotation.
     */
    var properties: Properties?,
    /**
     * Creation date of the annotation as a `String`.
     */
    @SerializedName("created_at")
    var createdAt: String?,
    /**
     * Last update date of the annotation as a `String`.
     */
    @SerializedName("updated_at")
    var updatedAt: String?,
    var isDisplayed: Boolean = false, // annotation has been displayed
    /**
     * `Project` data of the annotation.
     */
    var projectData: Project?,
    /**
     * Command data of the annotation.
     */
    var commandData: Map<String, String>?,
    /**
     * Command of the annotation.
     */
    var command: String?,
    /**
     * Name of the precondition of the annotation.
     */
    var precondition: String?
) {
    /**
     * Returns the annotation as JSON.
     */
    override fun toString(): String {
        // A new Gson is built on each call, and every field goes into the JSON, isDisplayed
        // included.
        return Gson().toJson(this)
    }
}
