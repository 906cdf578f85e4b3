package dev.zacsweers.moshix.sealed.annotations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Marks this sealed class as having a sealed class as one of the supertypes, and this will
 * delegate to that adapter where the sealed supertype handles it's own type-label.
 *
 * The Moshi instance passed to this Factory will be used to generate the delegating adapters for
 * the nested sealed class supertypes.
 */
@Suppress("NOT_DOCUMENTED")
@Target(CLASS)
@Retention(RUNTIME)
public annotation class NestedSealed {

  public class Factory : JsonAdapter.Factory {
    override fun create(
      type: Type,
      annotations: Set<Annotation>,
      moshi: Moshi
    ): JsonAdapter<*>? {
      // Requests carrying qualifier annotations are left to other factories.
      if (annotations.isNotEmpty()) return null

      val rawType = Types.getRawType(type)
      @Suppress("UNUSED_VARIABLE")
      rawType.getAnnotation(NestedSealed::class.java) ?: return null

      // The superclass is checked before the interfaces, and the first sealed match wins.
      // filterNotNull drops the null superclass of an interface.
      val jsonClassSuperTypes = sequenceOf(rawType.superclass)
        .plus(rawType.interfaces.asSequence())
        .filterNotNull()

      val sealedParent = jsonClassSuperTypes
        .firstOrNull {
          it.getAnnotation(JsonClass::class.java)
            ?.generator
            ?.startsWith("sealed:") == true
        }

      // The subtype is read and written through its sealed parent's adapter, so the parent's type
      // label applies.
      return sealedParent?.let {
        moshi.adapter<Any>(it, Util.NO_ANNOTATIONS)
      }
    }
  }
}
