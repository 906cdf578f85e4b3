/*
 * Empty class with an injectable no-argument constructor, so Dagger can supply it.
 */
package velrato.android.virtuagym.domain.db.recentsearch

import javax.inject.Inject

class RecentSearchDataMapper @Inject constructor()
