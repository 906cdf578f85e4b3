/*
 * Builds and caches the Dagger component used to sync the GO and injects the service with it.
 * Before each sync, it stores the current time in the preferences.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleService
import velrato.android.features.devices.injection.component.DaggerJStyleServiceComponent
import velrato.android.features.devices.injection.component.JStyleServiceComponent
import velrato.android.features.devices.injection.module.ZallaFenGoServiceModuleProviderCompanionGetModuleClosure
import javax.inject.Inject

/**
 * Service that syncs the ZallaFen GO and records the time of the last sync in the preferences.
 */
class ZallaFenGoService : JStyleService() {

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    lateinit var component: JStyleServiceComponent

    override fun createComponent(): JStyleServiceComponent {
        // Built once on the first call and returned unchanged on later calls.
        if (!::component.isInitialized) {
            component = DaggerJStyleServiceComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .serviceModule(ZallaFenGoServiceModuleProviderCompanionGetModuleClosure())
                .build()
        }
        return component
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // component is lateinit, so this throws unless createComponent has already run.
        component.injectZallaFenGoService(this)
    }

    override fun prepareSync() {
        // the device must have been injected before syncing
        zallaFenGo
        // The time is stored in milliseconds under a fixed key when the sync is prepared, not when
        // it completes.
        VelratoAppBase.getPrefs().putLong(Timestamp.now().timeInMillis, "device.neo_health_go.last_sync")
    }
}
