/*
 * Pairs an analytics event name with its optional properties.
 */
package com.brightcove.player.analytics

data class AnalyticsData(
        val name: String?,
        val properties: Properties?
)
