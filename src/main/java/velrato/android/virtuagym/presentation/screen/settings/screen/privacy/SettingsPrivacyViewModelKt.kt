package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import velrato.android.common.domain.model.userprivacy.UserPrivacy

// Maps a privacy setting key to a function returning a copy with that setting changed.
val optionUpdaters: Map<String, (UserPrivacy, String) -> UserPrivacy> = mapOf(
    "visibleName" to { privacy: UserPrivacy, value: String -> privacy.copy(visibleName = value) },
    "viewProfile" to { privacy: UserPrivacy, value: String -> privacy.copy(viewProfile = value) },
    "canSendMessagesAndBuddyInvites" to { privacy: UserPrivacy, value: String ->
        privacy.copy(canSendMessagesAndBuddyInvites = value)
    },
    "viewProgressPictures" to { privacy: UserPrivacy, value: String -> privacy.copy(viewProgressPictures = value) },
    "viewNutrition" to { privacy: UserPrivacy, value: String -> privacy.copy(viewNutrition = value) },
    "viewProgressAndChallenges" to { privacy: UserPrivacy, value: String ->
        privacy.copy(viewProgressAndChallenges = value)
    },
    "viewFollowersAndFollowing" to { privacy: UserPrivacy, value: String ->
        privacy.copy(viewFollowersAndFollowing = value)
    },
    "viewExercises" to { privacy: UserPrivacy, value: String -> privacy.copy(viewExercises = value) },
    "visibleOnLeaderboard" to { privacy: UserPrivacy, value: String -> privacy.copy(visibleOnLeaderboard = value) },
)
