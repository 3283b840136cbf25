/*
 * A button-like layout that shows either its text or a progress spinner, depending on whether a
 * tracked operation is running. Callers wrap a Completable with transformer(), and the
 * loadingIndicator's onChanged events are routed through a subscription to updateViews. That
 * subscription is owned by a Restarter, and start() and stop() are forwarded to it. Both children
 * are hidden whenever the layout itself is not VISIBLE.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import io.reactivex.CompletableTransformer

import javax.inject.Inject

import kotterknife.bindView

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Restartable {

    @Inject
    lateinit var colors: BeekeeperColors

    private val loadingView: ThemedProgressSpinner by bindView(R.id.beekeeper_loading_button_loading)
    private val textView: TextView by bindView(R.id.beekeeper_loading_button_text)

    private val loadingIndicator = LoadingIndicator()
    private val restarter = Restarter()

    init {
        // Must run first, because the lateinit colors is read a few lines later.
        provideUIComponent(context).inject(this)

        // The layout is inflated before any bindView-backed child is touched.
        setContentView(this, R.layout.loading_button)

        textView.setTextColor(colors.link)
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateViews() })
    }

    /**
     * Apply to a Completable so that its running state drives the spinner.
     */
    fun transformer(): CompletableTransformer = loadingIndicator.transformer()

    fun setText(@StringRes resId: Int) {
        textView.setText(resId)
    }

    /**
     * Children are re-evaluated so hiding the button also hides the spinner, and showing it
     * restores the right child.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateViews()
    }

    private fun updateViews() {
        // Exactly one child shows while VISIBLE, e.g. in progress gives spinner shown and text
        // hidden.
        textView.setVisible(!loadingIndicator.isInProgress && visibility == View.VISIBLE)
        loadingView.setVisible(loadingIndicator.isInProgress && visibility == View.VISIBLE)
    }

    override fun start() {
        restarter.start()
    }

    override fun stop() {
        restarter.stop()
    }
}
