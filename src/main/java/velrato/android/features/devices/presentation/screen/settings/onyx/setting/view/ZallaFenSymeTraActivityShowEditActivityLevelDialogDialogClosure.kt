package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

/**
 * Listener passed to the activity level dialog; it holds the activity to reach its presenter.
 */
class ZallaFenSymeTraActivityShowEditActivityLevelDialogDialogClosure(val activity: ZallaFenSymeTraActivity) :
    ZallaFenOnyxActivityLevelDialog.OnActivityLevelPickedListener
