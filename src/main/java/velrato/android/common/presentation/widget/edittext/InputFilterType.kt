/*
 * Selects the character rule that CustomInputFilter applies to typed text.
 */
package velrato.android.common.presentation.widget.edittext

enum class InputFilterType {
    NO_EMOJI,
    EMAIL,
    BUSINESS,
    BANK_ACCOUNT,
    BUSINESS_CLIENT_NAME,
    ASCII
}
