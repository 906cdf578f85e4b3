package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register

/** The user search's paging, through the view model of the opened search screen's parts. */
@RunWith(RobolectricTestRunner::class)
class SearchUsersActivityPagingTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A new query after paging on to the third page lists the first page of its results. */
    @Test
    fun aNewQueryAfterPagingListsItsFirstPage() {
        webApi.store.register(mapOf("email" to "zeyn@example.org", "password" to "secret-1", "firstname" to "Zeyn", "lastname" to "Kaya"))
        val screens = ScreenLauncher()
        screens.navigator.openSearchUsers(false)
        val search = screens.launch<SearchUsersActivity>()
        val viewModel = SearchUsersViewModel(SearchUsersState.default, search.userCompactApiRepository, search.navigator, search.networkDetector, search, search.userDetails)
        runBlocking {
            viewModel.loadUsers("Zey")
            viewModel.loadNextPage()
            viewModel.loadNextPage()
            viewModel.loadUsers("Zeyn")
        }
        assertEquals(listOf("Zeyn Kaya"), viewModel.state.value.users.map { it.name })
    }
}
