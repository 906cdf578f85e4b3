package velrato.android.virtuagym

/**
 * Mutable global defaults that hold until other code assigns them.
 */
object BuildFlavourConfig {

    var isEnabled: Boolean = false
    var flavourName: String = "virtuagym"
    var revision: Int = 0
    var versionCode: Int = 0
    var assetsAreHere: Boolean = false

    // Per-flavour build switches and the branded club of a custom app; this tree builds one
    // flavour, for which none of the switches is on and no branded club id is given.
    var BUILD_AMAZON: Boolean = false
    var disableCredentialManager: Boolean = false
    var isGoogleServicesDisabled: Boolean = false
    var clubId: Int = 0
    var CLUB_ID_BRANDED_APPS: Int = 0
    var CMA_CLUB_IDS: Int = 0
    var testAccountClubId: Long = 0L

    fun getFlavor(): String = flavourName
}
