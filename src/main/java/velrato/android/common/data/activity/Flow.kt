/*
 * Marks an event flow as either cancelled or booked.
 */
package velrato.android.common.data.activity

enum class Flow {
    EVENT_CANCELLED, EVENT_BOOKED
}
