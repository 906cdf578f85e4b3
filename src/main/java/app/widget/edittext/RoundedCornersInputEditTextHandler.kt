/*
 * Serves as both the styled-attribute reader and the click handler of a
 * RoundedCornersInputEditText, chosen by caseIndex: index 0 copies attribute values onto the
 * widget, and any other index opens a message dialog with its info text.
 */
package app.widget.edittext

import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.pro.huxsport.R

// Reads the styled attributes (case 0) or shows the info dialog on click (other cases).
class RoundedCornersInputEditTextHandler(private val text: RoundedCornersInputEditText, private val caseIndex:
Int) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val array = p1 as TypedArray
        run {
          // These are the fallback colours used when an attribute is unset; title and hint share
          // the same default.
          val defaultTitleColor = ContextCompat.getColor(text.context, R.color.fg_text_primary)
          val defaultTextColor = ContextCompat.getColor(text.context, R.color.fg_text_secondary)
          val defaultHintColor = ContextCompat.getColor(text.context, R.color.fg_text_primary)
          val defaultBackgroundColor = ContextCompat.getColor(text.context, R.color.off_white)

          // Attributes are read by index in the styleable array; unset strings become null and
          // unset flags false.
          text.title = array.getString(8)
          text.titleColor = array.getColor(9, defaultTitleColor)
          text.infoText = array.getString(3)
          text.hintText = array.getString(2)
          text.mandatoryText = array.getString(7)
          text.inputTextColor = array.getColor(6, defaultTextColor)
          text.hintColor = array.getColor(5, defaultHintColor)
          text.inputBackgroundColor = array.getColor(4, defaultBackgroundColor)
          text.hasError = array.getBoolean(1, false)
          text.hasInfo = array.getBoolean(0, false)
        }
      }
      else -> {
        run {
          // infoText!! throws if no info text was set, so this click path expects the attribute to
          // have supplied one.
          text.dialogFactory.getMessageDialog(text.infoText!!).show()
        }
      }
    }
  }
}
