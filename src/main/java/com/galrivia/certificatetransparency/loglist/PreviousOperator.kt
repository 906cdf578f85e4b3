package com.galrivia.certificatetransparency.loglist

import java.time.Instant

/**
 * Represents previous values after when the [Operator] changed to another.
 */
data class PreviousOperator(
    /**
     * Name of the operator
     */
    val name: String,

    /**
     * Date the operator ended
     */
    val endDate: Instant
) {
    /**
     * Empty companion object, so extension functions can be declared on
     * PreviousOperator.Companion.
     */
    companion object
}
