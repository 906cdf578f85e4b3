/*
 * Maps stored activity-level ids to label resources. findById scans the entries and returns null
 * for any id other than 0 or 1.
 */
package velrato.android.features.devices.domain.model.onyx.model

import velrato.android.virtuagym.pro.huxsport.R

enum class ZallaFenOnyxActivityLevel(
  val id: Int,
  val activityLevelResId: Int,
) {

  LEVEL_ONE(0, R.string.activity_level_1),
  LEVEL_TWO(1, R.string.activity_level_2);

  companion object {

    fun findById(id: Int): ZallaFenOnyxActivityLevel? {
      return ZallaFenOnyxActivityLevel.values().firstOrNull {
        it.id == id
      }
    }
  }
}
