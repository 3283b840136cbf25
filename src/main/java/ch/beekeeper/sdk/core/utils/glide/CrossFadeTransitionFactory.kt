package ch.beekeeper.sdk.core.utils.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Cross-fades images as they arrive. Images from the memory cache appear at once unless
 * [crossFadeOnEachReload] asks for a fade every time.
 */
class CrossFadeTransitionFactory(private val crossFadeOnEachReload: Boolean) : TransitionFactory<Drawable> {

    private val crossFade = DrawableCrossFadeTransition(DURATION_MS, true)

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> =
        if (dataSource == DataSource.MEMORY_CACHE && !crossFadeOnEachReload) NoTransition.get() else crossFade

    private companion object {
        const val DURATION_MS = 300
    }
}
