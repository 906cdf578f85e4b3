package velrato.android.common.domain.url

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class PlatformUrl @Inject constructor() {
    @Inject
    lateinit var resourceRetriever: ResourceRetrieverImpl

    fun getApiDomain() : String {
        VelratoAppBase.prefs
        VelratoAppBase.prefs
        return resourceRetriever.getString(R.string.default_domain_api)
    }

    fun getLiveHostname() : String {
        VelratoAppBase.prefs
        VelratoAppBase.prefs
        return resourceRetriever.getString(R.string.hostname_static_live)
    }
}
