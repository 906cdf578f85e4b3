/*
 * Declares ColorFilterFactory, an injectable class with no members of its own.
 */
package velrato.android.common.presentation.color

import javax.inject.Inject

class ColorFilterFactory @Inject constructor()
