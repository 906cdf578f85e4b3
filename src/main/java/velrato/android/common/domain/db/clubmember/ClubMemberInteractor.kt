package velrato.android.common.domain.db.clubmember

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.db.clubmember.operation.InsertClubMembers
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject
import rx.Single
import rx.subscriptions.CompositeSubscription

class ClubMemberInteractor @Inject constructor() {

    @Inject
    lateinit var clubMemberRepository: ClubMemberRepository

    @Inject
    lateinit var clubMemberDataMapper: ClubMemberDataMapper

    val compositeSubscription = CompositeSubscription()

    /**
     * Stores the user's club memberships (as the user call returned them); emits the rows written.
     */
    fun storeClubMembers(members: List<ClubMember>): Single<Int> {
        val insert = InsertClubMembers(members)
        DaggerDatabaseComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build()
            .inject(insert)
        return insert.toSingle()
    }

    /**
     * Writes the membership of the primary club into the preferences (super club, member id, pro),
     * only when it is the signed-in user's own membership.
     */
    fun syncMemberData(memberCurrentlySyncing: ClubMember?) {
        val member = memberCurrentlySyncing ?: return
        val currentUserId = VelratoAppBase.prefs.getInt("profile.userid", 0).toLong()
        if (member.userId != currentUserId) return
        VelratoAppBase.prefs.set<Long>("profile.primary_super_club", member.superClubId)
        VelratoAppBase.prefs.set<Long>("member.member_id", member.memberId)
        VelratoAppBase.prefs.set<Boolean>("member.pro", member.pro)
    }
}
