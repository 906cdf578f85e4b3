/*
 * Declares an injectable class that has no members or state.
 */
package velrato.android.common.domain.model.club

import javax.inject.Inject

class ClubJsonModelMapper @Inject constructor()
