/*
 * Analytics user with a private, optional id and interaction flag.
 */
package com.brightcove.player.analytics

data class User(
        private val id: String? = null,
        private val interacted: Boolean? = null
)
