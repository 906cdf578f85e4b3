/*
 * Pairs a nullable numeric value with a nullable units string.
 */
package com.brightcove.player.interactivity.models

data class Time(
  var units: String?,
  var value: Double?
) {
  override fun toString(): String {
    return "Time(units=$units, value=$value)"
  }
}
