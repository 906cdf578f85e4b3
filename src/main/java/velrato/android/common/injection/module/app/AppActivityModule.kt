/*
 * Dagger module that holds the activity it was built with and provides it to the graph as an
 * AppCompatActivity.
 */
package velrato.android.common.injection.module.app

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides

@Module
open class AppActivityModule(@JvmField val activity: FragmentActivity) {

    @Provides
    open fun providesAppCompatActivity(): AppCompatActivity {
        // This requires the held activity to be an AppCompatActivity; any other FragmentActivity
        // makes this cast throw ClassCastException.
        return activity as AppCompatActivity
    }
}
