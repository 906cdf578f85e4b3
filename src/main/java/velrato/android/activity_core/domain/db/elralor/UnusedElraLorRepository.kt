package velrato.android.activity_core.domain.db.elralor

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.common.data.db.Repository
import javax.inject.Inject

/**
 * Holds only an injected mapper and declares no queries of its own.
 */
class UnusedElraLorRepository @Inject constructor() : Repository<ElraLor>() {

    @Inject
    lateinit var mapper: ElraLorMapper
}
