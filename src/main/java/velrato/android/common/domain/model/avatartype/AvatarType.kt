package velrato.android.common.domain.model.avatartype

/**
 * Which figure the exercise pictures and videos show the user: the male or the female one.
 */
enum class AvatarType {
    MALE, FEMALE
}
