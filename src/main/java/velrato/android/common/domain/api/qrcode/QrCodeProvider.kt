package velrato.android.common.domain.api.qrcode

/**
 * An enum containing information about all the providers of the services that allow QR-code
 * presentation.
 *
 * @property technicalName the technical name uniquely identifying the service in the code.
 */
enum class QrCodeProvider(
    val technicalName: String,
) {
    /**
     * Representation of the app's own QR-code service.
     */
    VIRTUAGYM("virtuagym"),

    /**
     * Representation of QR-code service of Resamania.
     */
    RESAMANIA("resamania"),

    /**
     * Representation of QR-code service of PerfectGym.
     */
    PERFECT_GYM("perfectgym"),

    /**
     * Representation of QR-code service of ABC.
     */
    ABC("abc"),
    /**
     * The terminating semicolon is required because the companion object follows the constants.
     */
    ;

    /**
     * Adding a provider only needs a new constant with a unique technical name, since lookup scans
     * all values.
     */
    companion object {
        /**
         * Gets the QR-code provider by its technical name in the code.
         *
         * @param technicalName the name to get the provider for.
         * @return the QR-code provider corresponding to the given name or null if the name isn't recognized.
         */
        @Suppress("EnumValuesSoftDeprecate")
        fun fromName(technicalName: String?): QrCodeProvider? {
            // Matching is exact and case-sensitive; a null or unknown name returns null rather
            // than the default, so callers choose the fallback.
            return values().firstOrNull {
                it.technicalName == technicalName
            }
        }

        /**
         * Gets the default QR-code provider.
         *
         * @return the default QR-code provider.
         */
        val default: QrCodeProvider
            get() = VIRTUAGYM
    }
}
