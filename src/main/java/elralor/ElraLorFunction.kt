/*
 * Turns two untyped arguments into an ElraLor, with the branch chosen by type. Type 0 builds a new
 * one through the factory from an Int and the first Goal of a list. Every other type copies a
 * given definition under an Int id, or returns null when the definition is null.
 */
package elralor

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorFactory
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.goal.Goal

public class ElraLorFunction(
    @JvmField public val factory: ElraLorFactory,
    @JvmField public val type: Int,
) : Function2<Any?, Any?, Any?> {
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    when (type) {
      0 -> {
        val value = p1 as Int
        // Only the first element is read, so an empty list throws, and a first element that is not
        // a Goal fails the cast.
        val goal: Goal = (p2 as List<*>)[0] as Goal
        return factory.createElraLor(value, goal)
      }
      else -> {
        val definition = p1 as ElraLor?
        val value = p2 as Int?
        val copy: ElraLor?
        if (definition != null) {
          // A non-null definition needs a non-null id, so a null second argument throws here. A
          // null definition never reaches this line, so its id may be null.
          val id: Int = value!!
          // Unsaved copy of the definition with a fresh timestamp and private visibility
          copy = ElraLor(
              null,
              null,
              definition.name,
              Timestamp.Factory.now(),
              id.toLong(),
              definition.thumbnail,
              definition.description,
              definition.difficulty,
              definition.duration,
              definition.goal,
              Privacy.MYSELF,
              definition.equipment,
              definition.equipmentKeys,
              definition.dayNames,
              definition.isMissingActivityData,
              definition.repeat,
              definition.proOnly,
              definition.daysPerWeek,
              true,
              false,
              true,
              false,
              null,
              false,
              true,
              ArrayList())
        } else {
          copy = null
        }
        return copy
      }
    }
  }
}
