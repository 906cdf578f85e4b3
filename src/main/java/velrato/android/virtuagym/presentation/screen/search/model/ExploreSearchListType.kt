/*
 * Declares ExploreSearchListType as an empty singleton object without members.
 */
package velrato.android.virtuagym.presentation.screen.search.model

object ExploreSearchListType
