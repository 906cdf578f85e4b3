/*
 * Base type that AccentColor, PrimaryColor and PrimaryDarkColor extend; it declares no members.
 */
package velrato.android.common.domain.branding

abstract class Color
