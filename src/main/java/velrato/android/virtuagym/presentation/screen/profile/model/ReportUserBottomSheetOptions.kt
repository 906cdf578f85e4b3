/*
 * Lists the actions in the report-user bottom sheet, each with a label resource, an icon resource
 * and a warning flag. The BottomSheetOptions interface methods expose these values.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.compose.bottomsheet.BottomSheetOptions
import velrato.android.virtuagym.pro.huxsport.R

enum class ReportUserBottomSheetOptions(
    private val optionNameResId: Int,
    private val optionImageResId: Int,
    private val warning: Boolean,
) : BottomSheetOptions {
    REPORT(
        optionNameResId = R.string.report,
        optionImageResId = R.drawable.ic_warning_outline,
        warning = true,
    ),
    BLOCK(
        optionNameResId = R.string.block_user,
        optionImageResId = R.drawable.blocked_user_icon,
        warning = true,
    ),
    UNBLOCK(
        optionNameResId = R.string.unblock_user,
        optionImageResId = R.drawable.unblocked_user_icon,
        warning = false,
    ),
    /**
     * This semicolon ends the entry list and is required because member functions follow.
     */
    ;

    /**
     * Each getter returns its constructor field unchanged, so REPORT and BLOCK report a warning
     * and UNBLOCK does not.
     */
    override fun isWarning(): Boolean {
        return warning
    }

    override fun optionImageResId(): Int {
        return optionImageResId
    }

    override fun optionNameResId(): Int {
        return optionNameResId
    }
}
