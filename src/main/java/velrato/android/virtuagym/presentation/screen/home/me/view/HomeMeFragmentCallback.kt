package velrato.android.virtuagym.presentation.screen.home.me.view

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// The index picks the action: 0 reloads the on-resume data, any other value returns the page count.
class HomeMeFragmentCallback(
    private val fragment: HomeMeFragment,
    private val index: Int
) : () -> Any {
    /**
     * Index 0 returns Unit because the launch is fire-and-forget; the reload finishes after invoke
     * returns, so callers get no completion signal.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> with(fragment) {
                lifecycleScope.launch { loadOnResumeData() }
                Unit
            }
            else -> with(fragment) { viewModel.state.value.pages.size }
        }
    }
}
