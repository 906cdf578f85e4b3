/*
 * Plain holder for one group search result, which is serialized to JSON when returned to a caller.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.model

class SearchGroupsItem(val groupId: Int, val name: String, val imageUrl: String?, val count: Int?)
