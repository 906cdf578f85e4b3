package velrato.android.common.domain.db.clubmember

import com.google.firebase.crashlytics.internal.send.a
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.extensions.RxJavaExtensionsUtils
import javax.inject.Inject
import rx.Single
import rx.subscriptions.CompositeSubscription

class ClubMemberInteractor @Inject constructor() {

    @Inject
    lateinit var clubMemberRepository: ClubMemberRepository

    @Inject
    lateinit var clubMemberDataMapper: ClubMemberDataMapper

    val compositeSubscription = CompositeSubscription()

    fun syncMemberData(memberCurrentlySyncing: ClubMember?) {
        // Preferences are written only when the syncing member matches the id returned by a.e for
        // the app context; otherwise superClubId stays null and no lookup runs.
        val superClubId = memberCurrentlySyncing?.let {
            if (it.userId == a.e(VelratoAppBase.getAppContext())) {
                VelratoAppBase.prefs.set<Long>("profile.primary_super_club", it.superClubId)
                VelratoAppBase.prefs.set<Long>("member.member_id", it.memberId)
                VelratoAppBase.prefs.set<Boolean>("member.pro", it.pro)
                it.superClubId
            } else {
                null
            }
        }

        superClubId?.let { clubId ->
            val externalIdSingle = clubMemberRepository.selectExternalMemberId(clubId)

            val clubMemberSingle = clubMemberRepository.selectLocalMemberId(clubId)

            val externalMemberIdSubscription = RxJavaExtensionsUtils.subscribeWith(
                    RxJavaExtensionsUtils.applySchedulers(Single.zip(externalIdSingle, clubMemberSingle, {
                        t1, t2 -> t1 + t2
                    })),
                    { }
            )

            // Kept in the composite subscription so it can be cancelled together with the others.
            compositeSubscription.a(externalMemberIdSubscription)
        }
    }

}
