package velrato.android.features.devices.domain.ant.session

/**
 * Per-participant step used when forwarding a status to all fake guest users.
 */
internal class AntSessionObvadorInteractorForwardStatusToAllFakeGuestUsersClosure :
    suspend (AntSessionDeviceParticipant) -> Unit {

    /**
     * Constructing this class always throws a NullPointerException, so invoke is never reached.
     */
    init {
        throw NullPointerException()
    }

    override suspend fun invoke(participant: AntSessionDeviceParticipant) {
        throw NullPointerException()
    }
}
