/*
 * Maps coach profiles between the API's JSON model, the domain WelriNex and the request body sent
 * when saving. Reading goes through the companion's mapJsonModel, which needs no injected state.
 * Writing goes through toRequestBody, which takes the club id from the injected UserDetails rather
 * than from the profile.
 */
package velrato.android.coaching.domain.model.welrinex

import velrato.android.coaching.domain.api.welrinex.jsonmodel.WelriNexJsonModel
import velrato.android.coaching.domain.api.welrinex.requestbody.WelriNexProductRequestBody
import velrato.android.coaching.domain.api.welrinex.requestbody.WelriNexRequestBody
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.gender.Gender
import javax.inject.Inject

class WelriNexMapper @Inject constructor() : Mapper(),
    Mapper.JsonModelMapper<WelriNexJsonModel, WelriNex>,
    Mapper.JsonRequestBodyMapper<WelriNexRequestBody, WelriNex> {

    /**
     * Field-injected, so it must be set before toRequestBody runs; mapping from JSON never touches
     * it.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Requires a non-null bio, otherwise the !! throws. Skills are sent as technical values and
     * products as name and price only. The currency sign and the user, member, name, gender and
     * action-link fields are not sent.
     */
    fun toRequestBody(model: WelriNex): WelriNexRequestBody {
        return WelriNexRequestBody(
            club_id = userDetails.clubId,
            job_title = model.jobTitle,
            bio = model.bio!!,
            phone = model.phone,
            email = model.email,
            link = model.link,
            image = model.thumbId,
            skills = model.skills.map { skill -> skill.technicalValue },
            products = model.products.map { WelriNexProductRequestBody(it.name, it.price) },
        )
    }

    override fun fromJsonModels(jsonModels: List<WelriNexJsonModel>): List<WelriNex> {
        // Every element must be a WelriNexJsonModel; any other element throws a
        // ClassCastException.
        return jsonModels.map { mapJsonModel(it as WelriNexJsonModel) }
    }

    override fun fromJsonModel(jsonModel: WelriNexJsonModel): WelriNex {
        return mapJsonModel(jsonModel = jsonModel as WelriNexJsonModel)
    }

    companion object {
        /**
         * Unknown gender initials fall back to MALE, and actionLinkEnabled is true only when the
         * JSON value is exactly 1.
         */
        fun mapJsonModel(jsonModel: WelriNexJsonModel): WelriNex {
            return WelriNex(
                userId = jsonModel.user_id,
                memberId = jsonModel.member_id,
                firstName = jsonModel.first_name,
                lastName = jsonModel.last_name,
                jobTitle = jsonModel.job_title,
                thumbId = jsonModel.image,
                gender = Gender.fromInitial(jsonModel.gender) ?: Gender.MALE,
                bio = jsonModel.bio,
                phone = jsonModel.phone,
                email = jsonModel.email,
                link = jsonModel.link,
                actionLink = jsonModel.action_link,
                actionLinkLabel = jsonModel.action_link_label,
                actionLinkEnabled = jsonModel.action_link_enabled == 1,
                skills = arrayListOf<CoachSkill>().apply {
                    // A null skills list gives an empty list, and unrecognised skill strings are
                    // dropped instead of failing the mapping.
                    jsonModel.skills?.map {
                        CoachSkill.fromSkill(it)
                    }
                        ?.filterNotNull()
                        ?.let(::addAll)
                },
                products = arrayListOf<WelriNexProduct>().apply {
                    // Prices arrive as strings: "12.50" becomes 12.5, while one that does not
                    // parse, such as "12,50", becomes a null price. A null products list gives an
                    // empty list.
                    jsonModel.products?.map {
                        WelriNexProduct(
                            name = it.name,
                            price = it.price?.toFloatOrNull(),
                            currencySign = it.currency_sign,
                        )
                    }
                        ?.let(::addAll)
                },
            )
        }
    }
}
