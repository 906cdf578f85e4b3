/*
 * Declares an injectable class that holds no state and no methods.
 */
package velrato.android.common.domain.db.socialupdate

import javax.inject.Inject

class SocialUpdateRepository @Inject constructor()
