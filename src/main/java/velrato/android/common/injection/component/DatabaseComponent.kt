/*
 * Dagger component that fills the injected fields of database write operations. These are the
 * insert, insert-or-update and replace operations for banners, check-in barcodes, clubs, club
 * features, club goals, club members, subscribed content, home screen settings, food definitions,
 * food plans, navigation items and users. Every method is named inject, so the overload is chosen
 * at compile time by the static type of the argument. A new operation class needs its own overload
 * here to be injected.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.domain.db.banner.operation.InsertBanners
import velrato.android.common.domain.db.checkinbarcode.operation.InsertCheckInBarcodes
import velrato.android.common.domain.db.club.operation.ReplaceClubs
import velrato.android.common.domain.db.clubfeatures.operation.ReplaceClubFeaturesForClubs
import velrato.android.common.domain.db.clubgoal.operation.ReplaceClubGoalsForClub
import velrato.android.common.domain.db.clubmember.operation.InsertClubMembers
import velrato.android.common.domain.db.clubsubscribedcontent.operation.ReplaceSubscribedContentForClubs
import velrato.android.common.domain.db.customhomescreensettings.operation.ReplaceCustomHomeScreenSettings
import velrato.android.common.domain.db.fooddefinition.operation.InsertOrUpdateFoodDefinitions
import velrato.android.common.domain.db.foodplan.operation.InsertFoodPlans
import velrato.android.common.domain.db.navigationitem.operation.InsertNavigationItems
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.injection.scope.DataMapperScope

/**
 * DataMapperScope ties bindings with that scope to one instance per component. The annotation
 * lists no modules or dependencies, so injected fields must be satisfied by bindings Dagger can
 * build without them.
 */
@DataMapperScope
@Component
interface DatabaseComponent {

    /**
     * Injects the given [InsertOrUpdateFoodDefinitions].
     */
    fun inject(insertOrUpdateFoodDefinitions: InsertOrUpdateFoodDefinitions)

    /**
     * Injects the given [ReplaceClubFeaturesForClubs].
     */
    fun inject(replaceClubFeaturesForClubs: ReplaceClubFeaturesForClubs)

    /**
     * Injects the given [InsertClubMembers].
     */
    fun inject(insertClubMembers: InsertClubMembers)

    /**
     * Injects the given [InsertCheckInBarcodes].
     */
    fun inject(insertCheckInBarcodes: InsertCheckInBarcodes)

    /**
     * Injects the given [InsertFoodPlans].
     */
    fun inject(insertFoodPlans: InsertFoodPlans)

    /**
     * Injects the given [ReplaceClubGoalsForClub].
     */
    fun inject(replaceClubGoalsForClub: ReplaceClubGoalsForClub)

    /**
     * Injects the given [InsertNavigationItems].
     */
    fun inject(insertNavigationItems: InsertNavigationItems)

    /**
     * Injects the given [ReplaceCustomHomeScreenSettings].
     */
    fun inject(replaceCustomHomeScreenSettings: ReplaceCustomHomeScreenSettings)

    /**
     * Injects the given [InsertBanners].
     */
    fun inject(insertBanners: InsertBanners)

    /**
     * Injects the given [InsertUser].
     */
    fun inject(insertUser: InsertUser)

    /**
     * Injects the given [ReplaceSubscribedContentForClubs].
     */
    fun inject(replaceSubscribedContentForClubs: ReplaceSubscribedContentForClubs)

    /**
     * Injects the given [ReplaceClubs].
     */
    fun inject(replaceClubs: ReplaceClubs)
}
