/*
 * Base type holding a public pending-task list and busy flag.
 */
package velrato.android.common.data

abstract class Queue<TaskType> {

    @JvmField
    val tasks: ArrayList<TaskType> = ArrayList()

    @JvmField
    var busy: Boolean = false

}
