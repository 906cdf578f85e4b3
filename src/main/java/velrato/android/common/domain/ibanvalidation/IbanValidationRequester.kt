package velrato.android.common.domain.ibanvalidation

import rx.Single
import java.math.BigInteger
import java.util.Locale
import javax.inject.Inject

/**
 * Checks a bank account number (IBAN) a coach enters for a client. The check runs on the device
 * (ISO 13616: country code, check digits, mod 97), so it works offline; the bank's BIC can't be
 * told from the number alone and comes back null.
 */
class IbanValidationRequester @Inject constructor() {

    val apiClient = IbanValidationClient()

    class IbanValidationRequest(val accountNumber: String)

    /**
     * isValid: the number is an IBAN; shouldFocusAccountNumber: the field should keep the focus
     * because the number still needs the user's attention.
     */
    class IbanValidationResponse(
        val isValid: Boolean,
        val shouldFocusAccountNumber: Boolean,
        val bicCode: String?
    )

    class IbanValidationClient {

        /**
         * With strictLength, an IBAN of a known country must also have that country's length.
         */
        fun execute(request: IbanValidationRequest, strictLength: Boolean): Single<IbanValidationResponse> =
            Single.fromCallable {
                val valid = isValidIban(request.accountNumber, strictLength)
                IbanValidationResponse(valid, !valid, null)
            }
    }

    companion object {
        private val LENGTHS = mapOf(
            "AT" to 20, "BE" to 16, "CH" to 21, "DE" to 22, "DK" to 18, "ES" to 24, "FI" to 18,
            "FR" to 27, "GB" to 22, "IE" to 22, "IT" to 27, "LU" to 20, "NL" to 18, "NO" to 15,
            "PL" to 28, "PT" to 25, "SE" to 24
        )

        /**
         * Spaces are ignored and letters may be lower case: "nl91 abna 0417 1643 00" is valid.
         */
        fun isValidIban(accountNumber: String, strictLength: Boolean): Boolean {
            val iban = accountNumber.replace(" ", "").uppercase(Locale.ROOT)
            if (iban.length < 15 || iban.length > 34 || !iban.all { it in 'A'..'Z' || it in '0'..'9' }) return false
            if (!iban[0].isLetter() || !iban[1].isLetter() || !iban[2].isDigit() || !iban[3].isDigit()) return false
            val expectedLength = LENGTHS[iban.substring(0, 2)]
            if (strictLength && expectedLength != null && iban.length != expectedLength) return false
            // The first four characters move to the end; each letter becomes 10..35.
            val digits = (iban.substring(4) + iban.substring(0, 4))
                .map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }
                .joinToString("")
            return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
        }
    }
}
