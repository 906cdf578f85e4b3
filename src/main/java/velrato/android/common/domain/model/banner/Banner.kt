package velrato.android.common.domain.model.banner

import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

/**
 * A promotional banner that a club shows in the app, with the link (web or in-app) it opens and
 * the period it is valid in. [identifier] is the web API's id.
 */
data class Banner(
    val identifier: Long,
    val title: String,
    val image: String,
    val link: String,
    val appLink: String,
    val appLinkData: String,
    val validFrom: Timestamp?,
    val validTill: Timestamp?,
    val clubId: Long,
    val target: Int,
    val isDeleted: Boolean,
    val modified: Timestamp,
    val created: Timestamp,
) : Serializable
