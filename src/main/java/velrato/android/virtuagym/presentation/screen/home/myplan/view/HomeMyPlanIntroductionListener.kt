package velrato.android.virtuagym.presentation.screen.home.myplan.view

import velrato.android.common.presentation.widget.dialog.base.OkDialog

/**
 * What the habit introduction dialog tells the My Plan tab when it is closed: the OK listener of
 * the app's dialogs (HomeMyPlanFragmentShowIntroductionDialogClosure turns on the default habits).
 */
typealias HomeMyPlanIntroductionListener = OkDialog.OkClickedListener
