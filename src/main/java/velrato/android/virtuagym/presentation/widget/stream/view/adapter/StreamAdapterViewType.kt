/*
 * Declares an empty singleton object; it defines no members or values.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

object StreamAdapterViewType
