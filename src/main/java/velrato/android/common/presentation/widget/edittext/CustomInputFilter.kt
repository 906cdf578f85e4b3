/*
 * Input filter that keeps or drops each typed character according to one InputFilterType, and for
 * bank accounts and emails also changes letter case. Each character of the inserted range is
 * checked on its own: rejected ones are skipped and accepted ones go into a new buffer. If every
 * character passed unchanged, the filter returns null so Android keeps the original text.
 * Otherwise it returns the rebuilt text, carrying spans over when the source has them.
 */
package velrato.android.common.presentation.widget.edittext

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CustomInputFilter(private val filterType: InputFilterType) : InputFilter {

    /**
     * Symbols allowed besides letters and digits in EMAIL mode.
     */
    private val allowedSymbols: ArrayList<Char?>
    /**
     * Wider symbol set shared by NO_EMOJI and BUSINESS, adding punctuation, quotes and currency
     * signs.
     */
    private val extendedSymbols: ArrayList<Char?>
    private val clientNameSymbols = arrayListOf('.', '-', '\'', '\u2018')
    /**
     * Highest 7-bit ASCII code; letters above it count as non-ASCII.
     */
    private val asciiLimit = 127

    @Suppress("NestedBlockDepth", "ComplexMethod", "ReturnCount")
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        val sb = StringBuilder(end - start)
        // Turns false on any dropped or case-changed character, which forces a rebuilt result.
        var keepOriginal = true

        (start..<end).forEach { index ->
            var c = source[index]
            if (filterType == InputFilterType.NO_EMOJI) {
                if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c) &&
                    !extendedSymbols.contains(c) && c != '\n') {
                    keepOriginal = false
                    return@forEach
                }
            } else if (filterType == InputFilterType.EMAIL) {
                if (Character.isLetter(c) && c.code > asciiLimit) {
                    keepOriginal = false
                    return@forEach
                }
                if (!Character.isLetterOrDigit(c) && !allowedSymbols.contains(c)) {
                    keepOriginal = false
                    return@forEach
                }
            } else if (filterType == InputFilterType.BUSINESS){
                if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c) &&
                    !extendedSymbols.contains(c)) {
                    keepOriginal = false
                    return@forEach
                }
            } else if (filterType == InputFilterType.BUSINESS_CLIENT_NAME){
                if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c) &&
                    !clientNameSymbols.contains(c)) {
                    keepOriginal = false
                    return@forEach
                }
            } else if (filterType == InputFilterType.BANK_ACCOUNT) {
                // Only ASCII letters and digits pass; for example "ab-1" becomes "AB1", with the
                // dash dropped and the letters uppercased below.
                if ((Character.isLetter(c) && c.code > asciiLimit) || !Character.isLetterOrDigit(c)) {
                    keepOriginal = false
                    return@forEach
                }
            } else if (filterType == InputFilterType.ASCII) {
                // Only non-ASCII letters are dropped here; digits, punctuation and other
                // non-letters pass.
                if (Character.isLetter(c) && c.code > asciiLimit) {
                    keepOriginal = false
                    return@forEach
                }
            }

            if (filterType == InputFilterType.BANK_ACCOUNT && Character.isLowerCase(c)) {
                c = Character.toUpperCase(c)
                keepOriginal = false
            }

            // Every character except an uppercase one in EMAIL mode is appended and ends here.
            // That case falls through, so the lowercase copy marks the result as changed; for
            // example "Ab@" becomes "ab@".
            if (filterType == InputFilterType.EMAIL && Character.isUpperCase(c)) {
                c = Character.toLowerCase(c)
            } else {
                sb.append(c)
                return@forEach
            }

            keepOriginal = false
            sb.append(c)
        }
        if (keepOriginal) {
            return null
        } else {
            if (source is Spanned) {
                val sp = SpannableString(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                return sp
            } else {
                return sb
            }
        }
    }

    init {
        allowedSymbols = arrayListOf('!', '#', '$', '%', '&', '‘', '*', '+', '-', '/', '=', '?', '^', '_', '.', '{', '|', '}', '~', '@')
        extendedSymbols = arrayListOf('!', '#', '$', '%', '&', '‘', '*', '+', '-', '/', '=', '?', '^', '_', '.', '{', '|', '}', '~', '@', ':', ';', ',', '.', '"', '\'', '(', ')', '£' , '€')
    }
}
