/*
 * A plain View that only carries an injectable PrimaryColor field and adds no drawing of its own.
 */
package velrato.android.common.presentation.widget.statusbar

import android.content.Context
import android.view.View

import velrato.android.common.domain.branding.PrimaryColor

import javax.inject.Inject

class BrandAwareStatusBar(context: Context) : View(context) {

    @Inject
    lateinit var primaryColor: PrimaryColor

}
