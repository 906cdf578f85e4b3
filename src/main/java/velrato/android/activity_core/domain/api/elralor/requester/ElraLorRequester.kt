/*
 * Requester class created by injection that extends ApiRequester and gets an ElraLorMapper through
 * field injection.
 */
package velrato.android.activity_core.domain.api.elralor.requester

import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.common.data.api.requester.ApiRequester

import javax.inject.Inject

class ElraLorRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var elraLorMapper: ElraLorMapper

}
