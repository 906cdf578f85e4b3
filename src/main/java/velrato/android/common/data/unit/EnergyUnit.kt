/*
 * Units an Energy value can be expressed in: kilocalories or kilojoules.
 */
package velrato.android.common.data.unit

enum class EnergyUnit {
    KCAL, KJ
}
