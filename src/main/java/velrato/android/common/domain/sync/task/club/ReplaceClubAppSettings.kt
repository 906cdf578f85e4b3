/*
 * Stores club app settings for each club: its custom home screen settings and its
 * home-screen-visible navigation items. Each club's writes go into their own list of Singles,
 * which is zipped, and all clubs' zips are zipped again into the one Single that call returns.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper
import velrato.android.common.domain.db.customhomescreensettings.operation.ReplaceCustomHomeScreenSettings
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper
import velrato.android.common.domain.db.navigationitem.operation.DeleteAllNavigationItemsForClub
import velrato.android.common.domain.model.club.appsettings.ClubAppSettings
import velrato.android.common.domain.model.club.navigationitem.NavigationItem
import velrato.android.common.domain.prefs.ClubPrefsDataMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject
import rx.Single
import rx.functions.Func1

class ReplaceClubAppSettings @Inject constructor() : Func1<List<ClubAppSettings>, Single<Number>> {
    @Inject
    lateinit var customHomeScreenSettingsDataMapper: CustomHomeScreenSettingsDataMapper

    @Inject
    lateinit var navigationItemDataMapper: NavigationItemDataMapper

    @Inject
    lateinit var clubPrefsDataMapper: ClubPrefsDataMapper

    /**
     * An empty settings list leaves the outer list of Singles empty.
     */
    override fun call(clubAppSettings: List<ClubAppSettings>): Single<Number> {
        val singles: MutableList<Single<*>> = ArrayList()

        clubAppSettings.forEach { clubSettings ->
            val clubSyncSavedActionsSinglesList: MutableList<Single<*>> = ArrayList()

            val unpackedHomeScreenSettings = clubSettings.customHomeScreenSettings

            // Only save the home screen settings to the club prefs if they belong to the current club.
            val activeClubId = VelratoAppBase.prefs.primaryClubId
            // Settings for other clubs still go to the database below; only the prefs copy is
            // limited to the primary club.
            if (unpackedHomeScreenSettings.clubId == activeClubId) {
                // Update Club prefs for custom home screen settings
                clubPrefsDataMapper.saveHomeScreenSettings(unpackedHomeScreenSettings)
            }

            val replaceCustomHomeScreenSettings =
                ReplaceCustomHomeScreenSettings(listOf(unpackedHomeScreenSettings))
            DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.applicationComponent)
                .build()
                .inject(replaceCustomHomeScreenSettings)
            clubSyncSavedActionsSinglesList.add(replaceCustomHomeScreenSettings.toSingle())

            // Navigation item
            val navigationItemsListFiltered = clubSettings.navigationItems
                .filter { navigationItem: NavigationItem ->
                    navigationItem.homeScreenVisible
                }

            // Navigation items are replaced by deleting all stored ones for the club and only then
            // inserting the filtered list, since the insert is flatMapped on the delete; hidden
            // items are therefore removed.
            clubSyncSavedActionsSinglesList.add(
                DeleteAllNavigationItemsForClub(clubSettings.clubId)
                    .toSingle()
                    .flatMap(InsertNavigationItems(ArrayList(navigationItemsListFiltered)))
            )

            // Wrapping the per-club list keeps each club's writes grouped as one Single in the
            // outer list.
            singles.add(Single.create(ZipSinglesAction(clubSyncSavedActionsSinglesList)))
        }

        // The map only widens the zipped result type to Number.
        return Single.create(ZipSinglesAction(singles)).map<Number> { it }
    }

    /**
     * Used as the flatMap function after the delete; the deleted row count is ignored, and each
     * call injects and returns a new insert operation.
     */
    inner class InsertNavigationItems(val navigationItems: ArrayList<NavigationItem>) :
        Func1<Int, Single<*>> {
        override fun call(deletedRows: Int): Single<*> {
            val insertNavigationItems =
                velrato.android.common.domain.db.navigationitem.operation.InsertNavigationItems(navigationItems)
            DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.applicationComponent)
                .build()
                .inject(insertNavigationItems)

            return insertNavigationItems.toSingle()
        }
    }
}
