/*
 * Holds a coach's profile: identity, contact details, an optional action link, skills and priced
 * products. equals, hashCode and toString are written by hand over all sixteen constructor
 * properties. This gives value semantics like a data class, but without copy or component
 * functions.
 */
package velrato.android.coaching.domain.model.welrinex

import velrato.android.common.domain.model.gender.Gender
import java.io.Serializable

class WelriNex(
    val userId: Long,
    val memberId: Long,
    val firstName: String,
    val lastName: String,
    val jobTitle: String,
    val thumbId: String?,
    val gender: Gender,
    val bio: String?,
    val phone: String?,
    val email: String?,
    val link: String?,
    val actionLink: String?,
    val actionLinkLabel: String?,
    val actionLinkEnabled: Boolean,
    val skills: ArrayList<CoachSkill>,
    val products: ArrayList<WelriNexProduct>,
) : Serializable {
    /**
     * These values are computed once at construction from properties that cannot be reassigned, so
     * they stay consistent with them. An empty lastName leaves a trailing space; for example,
     * "Ana" and "" give "Ana ".
     */
    val fullName = "$firstName $lastName"
    /**
     * Empty strings count as missing, so a phone of "" makes hasPhone false.
     */
    val hasPhone = !phone.isNullOrEmpty()
    val hasEmail = !email.isNullOrEmpty()
    val hasLink = !link.isNullOrEmpty()
    /**
     * False only when phone, email and link are all null or empty.
     */
    val hasAnyContact = hasPhone || hasEmail || hasLink

    /**
     * The derived fields are skipped because they follow from the compared properties. skills and
     * products compare element by element in order, and products use WelriNexProduct.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelriNex) return false

        if (userId != other.userId) return false
        if (memberId != other.memberId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (jobTitle != other.jobTitle) return false
        if (thumbId != other.thumbId) return false
        if (gender != other.gender) return false
        if (bio != other.bio) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (link != other.link) return false
        if (actionLink != other.actionLink) return false
        if (actionLinkLabel != other.actionLinkLabel) return false
        if (actionLinkEnabled != other.actionLinkEnabled) return false
        if (skills != other.skills) return false
        if (products != other.products) return false

        return true
    }

    /**
     * Combines the same properties that equals compares, multiplying by 31 at each step and using
     * 0 for nulls, so equal profiles get equal hashes.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + jobTitle.hashCode()
        result = 31 * result + (thumbId?.hashCode() ?: 0)
        result = 31 * result + gender.hashCode()
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (actionLink?.hashCode() ?: 0)
        result = 31 * result + (actionLinkLabel?.hashCode() ?: 0)
        result = 31 * result + actionLinkEnabled.hashCode()
        result = 31 * result + skills.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    /**
     * The action link fields are labelled in snake_case, unlike the other fields.
     */
    override fun toString(): String {
        return "WelriNex(" +
                "userId=$userId, " +
                "memberId=$memberId, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "jobTitle=$jobTitle, " +
                "thumbId=$thumbId, " +
                "gender=$gender, " +
                "bio=$bio, " +
                "phone=$phone, " +
                "email=$email, " +
                "link=$link, " +
                "action_link=$actionLink, " +
                "action_link_label=$actionLinkLabel, " +
                "action_link_enabled=$actionLinkEnabled, " +
                "skills=$skills, " +
                "products=$products" +
                ")"
    }
}
