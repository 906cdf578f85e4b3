/*
 * Models the outcome of a signature check: either Valid or one of the Invalid variants. Each
 * Invalid variant carries the exception that caused it where there is one. Because the interface
 * is sealed, a when expression over it can cover every case without an else branch.
 */
package com.galrivia.certificatetransparency.loglist

import com.galrivia.certificatetransparency.internal.utils.describe
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException

internal sealed interface LogServerSignatureResult {
    object Valid : LogServerSignatureResult {
        override fun toString(): String = "Valid signature"
    }

    sealed interface Invalid : LogServerSignatureResult {
        data class NoSuchAlgorithm(val cause: NoSuchAlgorithmException) : Invalid {
            override fun toString(): String = "Invalid signature (public key) with ${cause.describe()}"
        }

        data class PublicKeyNotValid(val cause: InvalidKeyException) : Invalid {
            override fun toString(): String = "Invalid signature (public key) with ${cause.describe()}"
        }

        /**
         * This is the only failure that has no exception to describe.
         */
        object SignatureFailed : Invalid {
            override fun toString(): String = "Invalid signature"
        }

        data class SignatureNotValid(val cause: SignatureException) : Invalid {
            override fun toString(): String = "Invalid signature (public key) with ${cause.describe()}"
        }
    }
}
