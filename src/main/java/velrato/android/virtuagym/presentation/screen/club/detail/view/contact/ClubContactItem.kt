/*
 * Serializable contact data for one club. A null title or description becomes an empty string.
 * init fills contactOptions in the fixed order CALL, EMAIL, WEBSITE, FACEBOOK, adding one option
 * for each non-empty phone, email, website or Facebook URL; for example, only email and Facebook
 * give [EMAIL, FACEBOOK].
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import android.text.TextUtils
import java.io.Serializable

class ClubContactItem(
    val userId: Long,
    title: String?,
    description: String?,
    val resId: Int?,
    val email: String?,
    val website: String?,
    val phone: String?,
    val facebookUrl: String?,
    val hasSchedule: Boolean
) : Serializable {

    val title = title ?: ""
    val description = description ?: ""
    /**
     * The contact dialog builds its labels and resolves the chosen index from this list.
     */
    val contactOptions: ArrayList<ClubContactOption> = ArrayList()

    init {
        if (!TextUtils.isEmpty(phone)) {
            contactOptions.add(ClubContactOption.CALL)
        }
        if (!TextUtils.isEmpty(email)) {
            contactOptions.add(ClubContactOption.EMAIL)
        }
        if (!TextUtils.isEmpty(website)) {
            contactOptions.add(ClubContactOption.WEBSITE)
        }
        if (!TextUtils.isEmpty(facebookUrl)) {
            contactOptions.add(ClubContactOption.FACEBOOK)
        }
    }
}
