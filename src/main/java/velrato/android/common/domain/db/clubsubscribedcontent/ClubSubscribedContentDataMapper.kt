/*
 * An injectable DataMapper subclass that declares no members of its own.
 */
package velrato.android.common.domain.db.clubsubscribedcontent

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class ClubSubscribedContentDataMapper @Inject constructor() : DataMapper()
