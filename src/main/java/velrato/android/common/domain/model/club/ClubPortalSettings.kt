package velrato.android.common.domain.model.club

/**
 * Whether the club's member portal is on and the name of its website; null while unknown.
 */
class ClubPortalSettings(var portalEnabled: Boolean? = null, var portalWebsiteName: String? = null)
