/*
 * Contract for launching an Intent whose result returns under requestCode.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.Intent

interface JalsaRelView {

    fun startActivityForResult(intent: Intent, requestCode: Int)
}
