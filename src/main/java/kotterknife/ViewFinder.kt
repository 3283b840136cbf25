/*
 * Finds a view by id under the fragment's root view, giving null when the fragment has no view.
 */
package kotterknife

import android.view.View
import androidx.fragment.app.Fragment

internal object ViewFinder : Function2<Fragment, Int, View?> {
        override operator fun invoke(fragment: Fragment, id: Int): View? = fragment.view?.findViewById(id)
    }
