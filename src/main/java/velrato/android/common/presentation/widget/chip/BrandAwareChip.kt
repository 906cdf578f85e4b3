/*
 * A Material chip with an injectable primary colour field; nothing in this class performs
 * injection or reads that field.
 */
package velrato.android.common.presentation.widget.chip

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import velrato.android.common.domain.branding.PrimaryColor
import javax.inject.Inject

class BrandAwareChip(context: Context, set: AttributeSet?) : Chip(context, set) {

    @Inject lateinit var primaryColor: PrimaryColor
}
