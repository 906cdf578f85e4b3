/*
 * Adapts an untyped click parameter into the image viewer callback, passing the mapped list of
 * image urls and a start index; modelFunction decides whether the parameter is read as a url
 * String or as an ImageJsonModel.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel

// Opens the image viewer with all image urls and the index of the clicked image.
class BottomSheetOpenAction(
    private val images: List<ImageJsonModel>,
    val callback: (List<String>, Int) -> Unit,
    val modelFunction: Int
) : (Any?) -> Unit {

    /**
     * Takes the callback first and forwards every argument unchanged to the primary constructor.
     */
    constructor(callback: (List<String>, Int) -> Unit, images: List<ImageJsonModel>, modelFunction: Int) :
        this(images, callback, modelFunction)

    override fun invoke(param: Any?) {
        when (modelFunction){
            // The cast still runs, so a non-String parameter throws ClassCastException, but the
            // index is always 0 whatever was clicked.
            0 -> { param as String; callback(images.map { it.image }, 0) }
            // Looks the model up by equality in images, so a model not in the list gives index -1.
            1 -> { callback(images.map { it.image }, images.indexOf(param as ImageJsonModel)) }
            // Every value other than 0 and 1 takes this same path: the url list is searched by
            // equality, so duplicate urls give the first match and an unknown url gives -1.
            2 -> { val image = param as String; val urls = images.map { it.image }; callback(urls, urls.indexOf(image)) }
            3 -> { val image = param as String; val urls = images.map { it.image }; callback(urls, urls.indexOf(image)) }
            4 -> { val image = param as String; val urls = images.map { it.image }; callback(urls, urls.indexOf(image)) }
            5 -> { val image = param as String; val urls = images.map { it.image }; callback(urls, urls.indexOf(image)) }
            6 -> { val image = param as String; val urls = images.map { it.image }; callback(urls, urls.indexOf(image)) }
            7 -> { val image = param as String; val urls = images.map { it.image }; callback(urls, urls.indexOf(image)) }
            else -> { val image = param as String; val urls = images.map { it.image }; callback(urls, urls.indexOf(image)) }
        }

    }
}
