package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm
import java.util.Locale
import javax.inject.Inject

/**
 * Holds the address form state; the lists and form are lateinit, so reading any before assignment
 * throws UninitializedPropertyAccessException.
 */
class ClientAddressPresenter @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    lateinit var addressForm: CoachClientAddressForm

    lateinit var locales: List<Locale>
    lateinit var countryList: ArrayList<String>
    lateinit var countries: List<String>

    /**
     * Nullable because no locale may be chosen yet.
     */
    var locale: Locale? = null

    /** The address form this presenter fills (set by the form itself). */
    lateinit var view: View

    /** The device locales whose country is in the supported list; the form fills it. */
    lateinit var supportedCountryLocales: ArrayList<Locale>

    /** The country names of those locales, without duplicates, as the spinner lists them. */
    lateinit var supportedCountryNames: List<String>

    /** One locale per country name, sorted by name; a spinner position indexes this list. */
    lateinit var supportedCountryLocalesList: List<Locale>

    interface View {
        fun getCity(): String
        fun setCity(cityName: String)
        fun getZipcode(): String
        fun setZipcode(zip: String)
        fun getSelectedCountryCode(): String
        fun getSelectedCountryIndex(): Int
        fun setSelectedCountryIndex(countryIndex: Int)
        fun getStreetName(): String
        fun setStreetName(streetName: String)
        fun getStreetExtra(): String
        fun setCountries(countries: List<String>)
    }
}
