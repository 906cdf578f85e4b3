/*
 * Subtype of Color with no members beyond an empty companion.
 */
package velrato.android.common.domain.branding

class PrimaryDarkColor : Color() {
    companion object
}
