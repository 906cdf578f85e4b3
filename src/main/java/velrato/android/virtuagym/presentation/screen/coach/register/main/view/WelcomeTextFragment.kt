/*
 * Shows one title and subtitle pair, copied into the layout when the view is created.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import velrato.virtuagym.client.android.databinding.FragmentWelcomeTextBinding

import kotlin.LazyThreadSafetyMode

class WelcomeTextFragment : Fragment() {

    /**
     * These are plain fields, not fragment arguments, so they must be assigned before the view is
     * created; changes made later are not shown.
     */
    var title = ""
    var subtitle = ""

    /**
     * Inflated without a parent from the fragment's own inflater, once per instance; NONE means
     * the lazy value is created without locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentWelcomeTextBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = title
        binding.subtitleView.text = subtitle
    }
}
