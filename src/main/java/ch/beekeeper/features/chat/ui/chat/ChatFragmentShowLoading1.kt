/*
 * Stateless singleton callback that hides any view it is given by calling setVisible(false).
 */
package ch.beekeeper.features.chat.ui.chat

import android.view.View
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

internal object ChatFragmentShowLoading1 : Function1<View, Unit> {
    override fun invoke(updateView: View) {
        updateView.setVisible(false)
    }
}
