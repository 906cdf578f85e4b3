/*
 * Dagger module keeping only the given view's Context; the view itself is not stored.
 */
package velrato.android.common.injection.module

import android.content.Context
import android.view.View
import dagger.Module

@Module
class ViewModule(
    view: View
) {
    @JvmField val context: Context = view.context
}
