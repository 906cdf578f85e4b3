/*
 * Turns a requested component class into an instance, either application-wide or for a given
 * activity, fragment or view. ComponentException puts the requested class name into its message.
 */
package velrato.android.common.injection

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.reflect.KClass

abstract class AppComponentFactory {

    abstract fun <T : Any> resolveForActivity(kClass: KClass<T>, baseActivity: FragmentActivity): T

    abstract fun <T : Any> resolve(kClass: KClass<T>): T

    abstract fun <T : Any> resolveForFragment(kClass: KClass<T>, fragment: Fragment): T

    abstract fun <T : Any> resolveForView(kClass: KClass<T>, view: View): T

    class ComponentException(kClassName: String?) : Exception("No component found for $kClassName")

}
