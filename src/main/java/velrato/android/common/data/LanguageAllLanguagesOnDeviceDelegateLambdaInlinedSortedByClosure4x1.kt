/*
 * Orders locales by their displayed language names, compared as plain strings rather than
 * collated.
 */
package velrato.android.common.data

import java.util.Locale

class LanguageAllLanguagesOnDeviceDelegateLambdaInlinedSortedByClosure4x1 : Comparator<Locale> {

    override fun compare(item1: Locale, item2: Locale): Int {
        return compareValues(item1.displayLanguage, item2.displayLanguage)
    }

}
