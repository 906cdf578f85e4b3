/*
 * Declares an empty class with an empty companion object and no state or members.
 */
package velrato.android.qr_code_check_in.injection

class InjectorQrCodeCheckIn {
    companion object
}
