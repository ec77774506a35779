package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * What the main screen's fragments share: their host activity, and the lifecycle hooks their
 * screens fill in.
 */
open class BaseFragment : Fragment() {

    fun requireAppCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

    fun getBaseActivity(): AppCompatActivity = requireAppCompatActivity()

    fun baseActivity(): AppCompatActivity = requireAppCompatActivity()

    /** Runs once the view exists, before the listeners are set. */
    open fun initialize() {}

    open fun initListeners() {}

    /** Runs when the view goes away. */
    open fun release() {}

    open fun onHidden() {}

    open fun onFragmentDestroyed() {}

    /**
     * initialize runs before initListeners, so listeners can rely on what initialize set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        initListeners()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hiding is reported; becoming visible again calls nothing.
        if (hidden) {
            onHidden()
        }
    }

    override fun onDestroyView() {
        // Runs before super, while the view still exists.
        release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Subclass cleanup runs before the fragment's own teardown.
        onFragmentDestroyed()
        super.onDestroy()
    }
}
