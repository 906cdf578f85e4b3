/*
 * Holds an interactivity project as a data class that Gson can map from JSON. @SerializedName ties
 * snake_case keys such as created_by and video_id to the camelCase properties. Every property is
 * nullable and mutable.
 */
package com.brightcove.player.interactivity.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Project model class
 */
data class Project(
  var id: String?,
  @SerializedName("created_by")
  var createdBy: User?,
  @SerializedName("updated_by")
  var updatedBy: User?,
  var tags: MutableList<String>?,
  @SerializedName("template_ids")
  var templateIds: MutableList<Int>?,
  var title: String?,
  @SerializedName("video_id")
  var videoId: Long?,
  @SerializedName("bc_account_id")
  var bcAccountId: Long?,
  var annotations: MutableList<Annotation>?,
  @SerializedName("created_at")
  var createdAt: String?,
  @SerializedName("updated_at")
  var updatedAt: String?,
  @SerializedName("show_questions_once")
  var showQuestionsOnce: Boolean?,
  @SerializedName("template_annotations")
  var templateAnnotations: MutableList<Long>?,
  var sessionId: String?
) {
  /**
   * Builds the text form by serializing this object with a new Gson instance, so the nested User
   * values come out as JSON objects.
   */
  override fun toString(): String {
    return Gson().toJson(this)
  }
}
