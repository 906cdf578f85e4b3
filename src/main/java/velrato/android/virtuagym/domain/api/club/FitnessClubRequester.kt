/*
 * Decides which clubs the logged-in user sees: a boolean resource chooses between the flavour's
 * fixed CMA club ids and the inherited repository lookup. resourceRetriever arrives by field
 * injection after construction, so getAllForLoggedInUser must not run before injection completes.
 */
package velrato.android.virtuagym.domain.api.club

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.club.IClubRequester
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository
import velrato.android.common.domain.model.club.Club
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FitnessClubRequester @Inject constructor() : ClubRequesterRepository(), IClubRequester {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException, because a
     * lateinit property has no default value.
     */
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    // Fetch all clubs attached to the user
    override suspend fun getAllForLoggedInUser(): ApiResult<List<Club>> {
        // When login is restricted to a club, only the configured CMA clubs are returned.
        val isLoginRestrictedToClub = resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)
        return if (isLoginRestrictedToClub) getCmaClubs(BuildFlavourConfig.CMA_CLUB_IDS) else super.getAllForLoggedInUser()
    }
}
