/*
 * Converts UserPrivacyJsonModel to and from JSON for Moshi. Reading walks the object's keys once
 * and matches each key by its index in a fixed option list. It stores non-null strings in locals
 * and collects errors for null readings. Once the object is closed, it either throws with every
 * collected error or builds a model from the values it read, and any key that never arrived keeps
 * its empty-string default. Writing emits all nine keys in the same order from the model's current
 * values.
 */
package velrato.android.common.domain.api.userprivacy.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * The Moshi instance is used only to obtain the shared String adapter; the class holds no per-call
 * state, so fromJson and toJson keep everything in locals.
 */
class UserPrivacyJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserPrivacyJsonModel>() {
          /**
           * selectName returns a key's position in this list, so the order here must match the
           * numbered branches in fromJson: "visible_name" is 0 and "visible_on_leaderboard" is 8.
           */
          private val options: JsonReader.Options = JsonReader.Options.of("visible_name",
              "can_send_messages_and_buddy_invites", "view_profile", "view_progress_pictures",
              "view_nutrition", "view_progress_and_challenges", "view_followers_and_following",
              "view_exercises", "visible_on_leaderboard")

          /**
           * One String adapter serves all nine keys in both directions; the trailing name is
           * passed to Moshi's lookup together with the empty annotation set.
           */
          private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
              "visibleName")

          /**
           * The finished text, GeneratedJsonAdapter(UserPrivacyJsonModel), is 21 + 20 + 1 = 42
           * characters, which fits within the initial capacity of 46.
           */
          override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("UserPrivacyJsonModel").append(')')
          }

          override fun fromJson(reader: JsonReader): UserPrivacyJsonModel? {
            // Errors are gathered here rather than thrown per key, and localError is replaced by
            // whatever set each error call returns.
            var localError: Set<String> = emptySet()

            // Each local stays null until its key is read successfully, so a null here later means
            // the key was absent or failed; that tells the builder below to keep the model's
            // default.
            var visibleName: String? = null
            var canSendMessagesAndBuddyInvites: String? = null
            var viewProfile: String? = null
            var viewProgressPictures: String? = null
            var viewNutrition: String? = null
            var viewProgressAndChallenges: String? = null
            var viewFollowersAndFollowing: String? = null
            var viewExercises: String? = null
            var visibleOnLeaderboard: String? = null

            // The reader must be positioned at a JSON object; beginObject consumes its opening
            // brace, and the loop runs until that object has no more names.
            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.selectName(options)) {
                -1 -> {
                  // Unknown name, skip it and its value.
                  reader.skipName()
                  reader.skipValue()
                }
                // Each numbered branch reads one string with the shared adapter and keeps it only
                // if it is non-null; a repeated key overwrites the earlier value.
                0 -> {
                  val reading = stringAdapter.fromJson(reader)
                  if (reading == null) {
                    // A null reading passes the Kotlin property name, the JSON key, the reader and
                    // the current set to addJsonReadError, and the returned set becomes
                    // localError; the property's local stays as it was.
                    localError = ClusterCallbackDispatcher.addJsonReadError("visibleName", "visible_name", reader, localError)
                  } else {
                    visibleName = reading
                  }
                }
                1 -> {
                  val reading2 = stringAdapter.fromJson(reader)
                  if (reading2 == null) {
                    localError = ClusterCallbackDispatcher.addJsonReadError("canSendMessagesAndBuddyInvites", "can_send_messages_and_buddy_invites", reader, localError)
                  } else {
                    canSendMessagesAndBuddyInvites = reading2
                  }
                }
                2 -> {
                  val reading3 = stringAdapter.fromJson(reader)
                  if (reading3 == null) {
                    localError = ClusterCallbackDispatcher.addJsonReadError("viewProfile", "view_profile", reader, localError)
                  } else {
                    viewProfile = reading3
                  }
                }
                3 -> {
                  val reading4 = stringAdapter.fromJson(reader)
                  if (reading4 == null) {
                    localError = ClusterCallbackDispatcher.addJsonReadError("viewProgressPictures", "view_progress_pictures", reader, localError)
                  } else {
                    viewProgressPictures = reading4
                  }
                }
                4 -> {
                  val reading5 = stringAdapter.fromJson(reader)
                  if (reading5 == null) {
                    localError = ClusterCallbackDispatcher.addJsonReadError("viewNutrition", "view_nutrition", reader, localError)
                  } else {
                    viewNutrition = reading5
                  }
                }
                5 -> {
                  val reading6 = stringAdapter.fromJson(reader)
                  if (reading6 == null) {
                    localError = ClusterCallbackDispatcher.addJsonReadError("viewProgressAndChallenges", "view_progress_and_challenges", reader, localError)
                  } else {
                    viewProgressAndChallenges = reading6
                  }
                }
                6 -> {
                  val reading7 = stringAdapter.fromJson(reader)
                  if (reading7 == null) {
                    localError = ClusterCallbackDispatcher.addJsonReadError("viewFollowersAndFollowing", "view_followers_and_following", reader, localError)
                  } else {
                    viewFollowersAndFollowing = reading7
                  }
                }
                7 -> {
                  val reading8 = stringAdapter.fromJson(reader)
                  if (reading8 == null) {
                    localError = ClusterCallbackDispatcher.addJsonReadError("viewExercises", "view_exercises", reader, localError)
                  } else {
                    viewExercises = reading8
                  }
                }
                8 -> {
                  val reading9 = stringAdapter.fromJson(reader)
                  if (reading9 == null) {
                    localError = ClusterCallbackDispatcher.addJsonReadError("visibleOnLeaderboard", "visible_on_leaderboard", reader, localError)
                  } else {
                    visibleOnLeaderboard = reading9
                  }
                }
              }
            }
            // endObject consumes the closing brace, leaving the reader just past this object
            // before any error is raised.
            reader.endObject()

            // All collected messages go into a single JsonDataException, one per line, so no
            // partly filled model is returned when any key read null.
            if (localError.isNotEmpty()) {
              throw JsonDataException(localError.joinToString("\n"))
            }

            // Only keys that were read overwrite the fresh model's defaults. For
            // {"visible_name":"x","extra":1}, extra is skipped, visibleName becomes "x" and the
            // other eight properties remain "".
            return UserPrivacyJsonModel().apply {
              if (visibleName != null) this.visibleName = visibleName
              if (canSendMessagesAndBuddyInvites != null)
                  this.canSendMessagesAndBuddyInvites = canSendMessagesAndBuddyInvites
              if (viewProfile != null) this.viewProfile = viewProfile
              if (viewProgressPictures != null) this.viewProgressPictures = viewProgressPictures
              if (viewNutrition != null) this.viewNutrition = viewNutrition
              if (viewProgressAndChallenges != null) this.viewProgressAndChallenges =
                  viewProgressAndChallenges
              if (viewFollowersAndFollowing != null) this.viewFollowersAndFollowing =
                  viewFollowersAndFollowing
              if (viewExercises != null) this.viewExercises = viewExercises
              if (visibleOnLeaderboard != null) this.visibleOnLeaderboard = visibleOnLeaderboard
            }
          }

          /**
           * Writes every property as a string under its JSON key in option-list order, so a model
           * whose values were never changed serialises as nine empty strings.
           */
          override fun toJson(writer: JsonWriter, value: UserPrivacyJsonModel?) {
            // A null model is rejected outright; callers that may pass null must wrap this adapter
            // in nullSafe(), as the message says.
            if (value == null) {
              throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("visible_name")
                stringAdapter.toJson(writer, value.visibleName)
            writer.name("can_send_messages_and_buddy_invites")
                stringAdapter.toJson(writer, value.canSendMessagesAndBuddyInvites)
            writer.name("view_profile")
                stringAdapter.toJson(writer, value.viewProfile)
            writer.name("view_progress_pictures")
                stringAdapter.toJson(writer, value.viewProgressPictures)
            writer.name("view_nutrition")
                stringAdapter.toJson(writer, value.viewNutrition)
            writer.name("view_progress_and_challenges")
                stringAdapter.toJson(writer, value.viewProgressAndChallenges)
            writer.name("view_followers_and_following")
                stringAdapter.toJson(writer, value.viewFollowersAndFollowing)
            writer.name("view_exercises")
                stringAdapter.toJson(writer, value.viewExercises)
            writer.name("visible_on_leaderboard")
                stringAdapter.toJson(writer, value.visibleOnLeaderboard)
            writer.endObject()
          }
        }
