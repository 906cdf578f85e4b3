package velrato.android.common.domain.access

import velrato.android.common.domain.model.user.User
import kotlinx.coroutines.CoroutineScope

/** Stores the given user, with its updated platform language, through the user requester. */
internal class SetPlatformLanguageCallClosure1x1(
    private val setPlatformLanguage: SetPlatformLanguage,
    private val user: User
) : suspend (CoroutineScope) -> Any? {

    /**
     * The return value of putCurrent is passed on untyped; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        setPlatformLanguage.userRequesterRepository.putCurrent(user)
}
