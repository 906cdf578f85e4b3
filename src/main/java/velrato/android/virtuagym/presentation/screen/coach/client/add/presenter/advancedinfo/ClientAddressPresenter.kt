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

    interface View {
        var city: String
        var zipcode: String
        val selectedCountryCode: String
        var selectedCountryIndex: Int
        var streetName: String
        val streetExtra: String
        fun setCountries(countries: List<String>)
    }
}
