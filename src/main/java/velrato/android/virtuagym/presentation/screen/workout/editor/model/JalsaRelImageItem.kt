/*
 * Serializable image entry keyed by idNumber that carries a thumbnail string, an in-memory Bitmap,
 * or both, plus a mutable selection flag. Equality and hashing use all four of these values, so
 * toggling isSelected changes both results.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import android.graphics.Bitmap
import java.io.Serializable

class JalsaRelImageItem(
    val idNumber: Int,
    @Transient var localThumbnail: Bitmap?,
    val thumbnail: String?
) : Serializable {

    /**
     * An empty thumbnail string counts as no image. The value is computed once at construction, so
     * assigning localThumbnail later does not update it.
     */
    val hasImage = thumbnail?.isNotEmpty() == true || localThumbnail != null
    val hasThumbnail = thumbnail?.isNotEmpty() == true
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalsaRelImageItem) return false
        if (idNumber != other.idNumber) return false
        if (thumbnail != other.thumbnail) return false
        if (localThumbnail != other.localThumbnail) return false
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = idNumber.hashCode()
        result = result * 31 + (thumbnail?.hashCode() ?: 0)
        result = result * 31 + (localThumbnail?.hashCode() ?: 0)
        return result * 31 + isSelected.hashCode()
    }

    override fun toString(): String {
        return "JalsaRelImageItem(" +
            "idNumber=$idNumber, " +
            "thumbnail=$thumbnail, " +
            "localThumbnail=$localThumbnail, " +
            "isSelected=$isSelected" +
            ")"
    }
}
