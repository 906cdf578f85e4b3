package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import java.util.Locale

/**
 * Orders the address form's country locales by their country name in the device language, the
 * order the country spinner shows them in.
 */
class ClientAddressPresenterGenerateSupportedCountryNamesInlinedSortedByClosure : Comparator<Locale> {
    override fun compare(first: Locale, second: Locale): Int =
        first.displayCountry.compareTo(second.displayCountry)
}
