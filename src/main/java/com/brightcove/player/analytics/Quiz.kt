/*
 * Quiz state for analytics; submit is private and defaults to false.
 */
package com.brightcove.player.analytics

data class Quiz(private val submit: Boolean = false)
