package velrato.android.common.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper
import javax.inject.Inject

/**
 * Declares no clean method; it only receives the injected member mapper.
 */
class ClubMemberCleanTask @Inject constructor(

) : RepoCleanTask() {

    @Inject
    lateinit var clubMemberDataMapper: ClubMemberDataMapper
}
