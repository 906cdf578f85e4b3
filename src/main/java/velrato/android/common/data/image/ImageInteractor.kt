/*
 * Declares an empty abstract base type with no members.
 */
package velrato.android.common.data.image

abstract class ImageInteractor
