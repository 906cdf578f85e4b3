/*
 * Wraps one nullable Popcorn value, and toString prints it through Popcorn's own toString.
 */
package com.brightcove.player.interactivity.models

data class Properties(
  var popcorn: Popcorn?
) {
  override fun toString(): String {
    return "Properties(popcorn=$popcorn)"
  }
}
