/*
 * Color whose int value comes from calling the given provider each time.
 */
package velrato.android.common.domain.branding

class AccentColor(@JvmField val colorProvider: () -> Int) : Color() {
    fun resolveColor(): Int = colorProvider()

    companion object
}
