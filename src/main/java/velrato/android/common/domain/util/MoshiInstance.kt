/*
 * Builds one shared Moshi instance when the object is first initialized.
 */
package velrato.android.common.domain.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiInstance {

    @JvmField
    val moshi: Moshi

    init {
        val moshiBuilder = Moshi.Builder()
        // Lets Moshi map Kotlin classes through reflection.
        moshiBuilder.add(KotlinJsonAdapterFactory())
        moshi = moshiBuilder.build()
    }

}
