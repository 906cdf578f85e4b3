package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenterGenerateSupportedCountryNamesInlinedSortedByClosure
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetCoachClientAddressFormBinding
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Address form that fills the country spinner from device locales in the supported list and
 * preselects the primary club's country.
 */
class CoachClientAddressForm(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ClientAddressPresenter.View {

    @Inject
    lateinit var presenter: ClientAddressPresenter

    /**
     * Inflated and attached lazily on first access, which happens inside init.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // the inflated layout is added to this form before it is bound
        val view = LayoutInflater.from(context).inflate(R.layout.widget_coach_client_address_form, this, false)
        addView(view)
        WidgetCoachClientAddressFormBinding.bind(view)
    }

    init {
        Injector.getViewComponent(this).injectCoachClientAddressForm(this)

        binding.run {
            // Each address field rejects emoji and is capped at 255 characters.
            streetName.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255))
            streetExtra.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255))
            zipcode.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255))
            city.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255))
        }

        presenter.view = this

        // Country codes are compared against Locale.country, for example "NL".
        val supportedCountries = presenter.resourceRetriever.getStringArray(R.array.supported_countries).toList()

        //contains all locales of this device
        val locales: Array<Locale> = Locale.getAvailableLocales()

        //the country code of the primary club
        val primaryClubLocationCode: String? = VelratoAppBase.prefs.getString("primary_club.country_code")

        // contains only the supported locales of this device
        presenter.supportedCountryLocales = ArrayList()
        // Many locales share one country, so several locales can be added per code; the last one
        // matching the primary club code becomes presenter.locale.
        for (locale in locales) {
            val countryCode = locale.country

            // check if the locale is supported
            if (countryCode in supportedCountries) {
                presenter.supportedCountryLocales.add(locale)
            }

            //check if this locale corresponds to the primary club country
            if (countryCode == primaryClubLocationCode) {
                presenter.locale = locale
            }
        }

        // convert the locales to their country names, for the current locale's language
        val countriesList = presenter.supportedCountryLocales.map { it.displayCountry }
        // Names without duplicates, sorted as the locale list below is, so a spinner position
        // names the same country in both.
        presenter.supportedCountryNames = countriesList.distinct().sorted()

        // get the locales, which can have the same language/country code, and are displayed only by their country in the address form
        presenter.supportedCountryLocalesList = presenter.supportedCountryLocales

        // only keep the locales where the country name is distinct
        val uniqueLocales = mutableSetOf<String>()
        val locList = mutableListOf<Locale>()

        presenter.supportedCountryLocalesList.forEach {
            // Only the first locale seen for each display name is kept, so each name maps to one
            // locale.
            if (uniqueLocales.add(it.displayCountry)) {
                locList.add(it)
            }
        }

        presenter.apply {
            // Sorted by country name, the order of the names list set above.
            supportedCountryLocalesList = locList.sortedWith(ClientAddressPresenterGenerateSupportedCountryNamesInlinedSortedByClosure())

            view.setCountries(supportedCountryNames)

            // Throws if no device locale matched the stored primary club code, including when that
            // preference is null.
            val currentDevice = locale!!.displayCountry

            val device = supportedCountryNames.find { it == currentDevice }
            val deviceIndex = if (device == null) {
                -1
            } else {
                supportedCountryNames.indexOf(device)
            }

            // The selection is left at the spinner default when the club country has no supported
            // name.
            if (deviceIndex != -1) {
                // primary club country is in the list, select it
                view.setSelectedCountryIndex(deviceIndex)
            }
        }
    }

    fun setStreetExtra(streetExtra: String) {
        // Hint animation is turned off around setText so the hint moves without animating, then
        // turned back on.
        binding.streetExtraLayout.isHintAnimationEnabled = false
        binding.streetExtra.setText(streetExtra)
        binding.streetExtraLayout.isHintAnimationEnabled = true
    }

    override fun setCountries(countryList: List<String>) {
        // Spinner rows use the platform's simple item layouts.
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, countryList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.countries.adapter = adapter
    }

    fun setCountry(countryCode: String) {
        val locale = presenter.supportedCountryLocalesList.find {
            // Compared case-insensitively using English rules, so "nl" matches "NL" whatever the
            // default locale is.
            it.country.lowercase(Locale.ENGLISH) == countryCode.lowercase(Locale.ENGLISH)
        }

        if (locale != null) {
            val localePosition = (presenter.supportedCountryLocalesList).indexOf(locale)

            if (localePosition != -1) {
                // Positions come from the sorted locale list.
                presenter.view.setSelectedCountryIndex(localePosition)
            }
        }
    }

    override fun getSelectedCountryIndex(): Int = binding.countries.selectedItemPosition

    override fun setSelectedCountryIndex(countryIndex: Int) {
        binding.countries.setSelection(countryIndex)
    }

    override fun getSelectedCountryCode(): String {
        // Requires a spinner selection inside the locale list; an empty spinner gives -1 and the
        // lookup throws.
        return presenter.supportedCountryLocalesList[presenter.view.getSelectedCountryIndex()].country
    }

    override fun setCity(cityName: String) {
        binding.cityLayout.isHintAnimationEnabled = false
        binding.city.setText(cityName)
        binding.cityLayout.isHintAnimationEnabled = true
    }

    override fun getCity(): String = binding.city.text.toString()

    override fun getStreetName(): String = binding.streetName.text.toString()

    override fun getStreetExtra(): String = binding.streetExtra.text.toString()

    override fun setStreetName(streetName: String) {
        binding.streetNameLayout.isHintAnimationEnabled = false
        binding.streetName.setText(streetName)
        binding.streetNameLayout.isHintAnimationEnabled = true
    }

    override fun getZipcode(): String = binding.zipcode.text.toString()

    override fun setZipcode(zip: String) {
        binding.zipcodeLayout.isHintAnimationEnabled = false
        binding.zipcode.setText(zip)
        binding.zipcodeLayout.isHintAnimationEnabled = true
    }
}
