package com.galrivia.certificatetransparency.internal.utils

/**
 * The exception's class and message in one line, as the log list results print it, e.g.
 * "SignatureException: Signature length not correct".
 */
internal fun Exception.describe(): String = "${javaClass.simpleName}: $message"
