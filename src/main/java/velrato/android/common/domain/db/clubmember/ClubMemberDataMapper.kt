/*
 * Injectable DataMapper subclass that adds no members of its own.
 */
package velrato.android.common.domain.db.clubmember

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class ClubMemberDataMapper @Inject constructor() : DataMapper() {

}
