/*
 * An EditText that carries an optional OnActionDoneListener. Its three constructors pass straight
 * through to AppCompatEditText, and the listener interface declares no methods.
 */
package velrato.android.common.presentation.widget.password

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PasswordView : AppCompatEditText {

    var onActionDoneListener: OnActionDoneListener? = null

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    interface OnActionDoneListener {}
}
