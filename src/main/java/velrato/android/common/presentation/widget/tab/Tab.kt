/*
 * Pairs a page fragment with the title shown on its tab.
 */
package velrato.android.common.presentation.widget.tab

import androidx.fragment.app.Fragment

class Tab(val fragment: Fragment, val title: String)
