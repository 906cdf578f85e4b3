/*
 * One callback type whose constructor variant picks the job: 0 builds a fragment container and
 * returns it, 1 refreshes an existing container, and any other value scrolls a pager. host, target
 * and argument are untyped and cast per branch, so a wrong type or a null throws at the cast. Both
 * fragment branches tag the fragment with its simple class name and look it up by that tag first.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.pager.PagerState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Variant 0 creates the fragment container, variant 1 updates it,
 * any other variant scrolls the pager to the given page.
 */
class BodyCompositionContainerCallback(
    private val variant: Int,
    private val host: Any?,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                val context = argument as Context
                val container: View = FragmentContainerView(context)
                // Variant 1 replaces into this same id, so both branches must keep using it.
                container.id = R.id.body_composition_container
                val fragment = target as BodyCompositionFragment
                val fragmentKey = fragment.javaClass.simpleName
                val fm = host as FragmentManager
                // With a fragment already under this tag, no transaction is made, so calling the
                // factory again adds no second replace.
                if (fm.findFragmentByTag(fragmentKey) == null) {
                    fm.beginTransaction().replace(container.id, fragment, fragment.javaClass.simpleName).commit()
                }
                return container
            }
            1 -> {
                val view = argument as FragmentContainerView
                val fragment = target as BodyCompositionFragment
                val fragmentKey = fragment.javaClass.simpleName
                val fm = host as FragmentManager
                val existing: Fragment? = fm.findFragmentByTag(fragmentKey)
                // Re-adds when no fragment has the tag or the found one is not added; an added one
                // is kept as is.
                if (existing == null || !existing.isAdded) {
                    fm.beginTransaction()
                        .replace(R.id.body_composition_container, fragment, fragment.javaClass.simpleName)
                        .commit()
                    // The color id goes both into the arguments bundle, keeping its other entries,
                    // and onto textColorResId.
                    val bundle = fragment.arguments ?: Bundle()
                    bundle.putInt("text_color", R.color.fg_text_primary)
                    fragment.arguments = bundle
                    fragment.textColorResId = R.color.fg_text_primary
                }
                // Registered on every update call, whether or not the fragment was just replaced.
                view.viewTreeObserver.addOnGlobalLayoutListener(RemoveFragmentOnLayoutListener(view, fm, fragment))
                return Unit
            }
            else -> {
                // Returns right after launching; the scroll runs later in the host scope.
                val page = argument as Int
                (host as CoroutineScope).launch(
                    block = BodyMetricCompositionScreenScrollToPage(
                        target as PagerState,
                        page
                    )
                )
                return Unit
            }
        }
    }
}
