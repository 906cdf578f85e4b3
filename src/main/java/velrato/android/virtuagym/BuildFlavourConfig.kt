package velrato.android.virtuagym

/**
 * Mutable global defaults that hold until other code assigns them.
 */
object BuildFlavourConfig {

    var isEnabled: Boolean = false
    var flavourName: String = "virtuagym"
    var revision: Int = 0

}
