/*
 * Lists three image-selection options, each pairing a string resource for its label with a
 * drawable resource for its icon.
 */
package velrato.android.common.data.image

import velrato.android.virtuagym.pro.huxsport.R

enum class SelectImageOptions(val optionNameResId: Int, val optionImageResId: Int) {
    LOAD_MORE(R.string.load_more_images, R.drawable.ic_refresh),
    TAKE_PICTURE(R.string.take_picture, R.drawable.ic_camera),
    PICK_FROM_GALLERY(R.string.pick_from_gallery, R.drawable.ic_image),
}
