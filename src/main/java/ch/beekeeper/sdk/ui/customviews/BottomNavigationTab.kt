/*
 * A single navigation tab inflated from a layout that holds a label, an icon and a badge. Its
 * colors and scheduler are injected. Toggling active swaps between the outline and filled icons
 * and animates the text/icon color and the label size from the old state's values to the new
 * state's over 250 ms. The badge can be set directly or driven by an observable, which is observed
 * on the main thread; destroy disposes that subscription.
 */
package ch.beekeeper.sdk.ui.customviews

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.changeVisibilityWithZoomAnimation
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyMediumBold
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotterknife.bindView

class BottomNavigationTab(
    context: Context,
    label: Int,
    private val icon: Int,
    private val filledIcon: Int
) : ConstraintLayout(context), Destroyable {

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private val labelTV: TextView by bindView(R.id.label)
    private val iconIV: ImageView by bindView(R.id.icon)
    private val badgeView: View by bindView(R.id.badge)

    var active: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateActiveState()
            }
        }

    var badgeVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateBadge()
            }
        }

    /**
     * The previous subscription is disposed before a new one is made, so at most one is live at a
     * time. Assigning the same observable again does nothing, and assigning null leaves no
     * subscription.
     */
    var badgeUpdates: Observable<Optional<Boolean>>? = null
        set(value) {
            if (field != value) {
                badgeUpdatesDisposable?.dispose()
                field = value
                subscribeToBadgeUpdates()
            }
        }

    private var badgeUpdatesDisposable: Disposable? = null

    /**
     * Injection has to come first because initViews reads colors, and a lateinit property throws
     * if read before it is set. The content view has to be set before the bound views are
     * accessed.
     */
    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.bottom_navigation_tab)

        minimumHeight = dimen(R.dimen.bottom_nav_tab_min_height)
        labelTV.setText(label)
        iconIV.setImageResource(icon)

        initViews()
    }

    /**
     * Applies the inactive look directly, without animation, to match the default active = false.
     */
    private fun initViews() {
        labelTV.setTextColor(getStateColor(false))
        iconIV.setColorFilter(getStateColor(false))

        labelTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getStateFontSize(false))
    }

    private fun subscribeToBadgeUpdates() {
        // Emissions are moved to the main thread because the badgeVisible setter animates a view.
        badgeUpdatesDisposable = badgeUpdates?.observeOn(schedulerProvider.mainThread())
            ?.subscribe {
                // An Optional with no value leaves the badge as it is.
                it.value?.let { isVisible -> badgeVisible = isVisible }
            }
    }

    private fun updateActiveState() {
        updateIcon()
        updateColor()
        updateFont()
    }

    private fun updateFont() {
        // The setter only runs this when the flag actually changes, so the old state's size,
        // getStateFontSize(!active), is where the label currently is.
        val fontSizeAnimator = ValueAnimator.ofObject(
                FloatEvaluator(),
                getStateFontSize(!active),
                getStateFontSize(active)
        ).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { labelTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float) }
        }

        fontSizeAnimator.start()

        if (active) labelTV.setFontFamilyMediumBold() else labelTV.setFontFamilyDefault()
    }

    private fun updateColor() {
        // ArgbEvaluator interpolates each channel of the packed color int separately, so the label
        // and icon tint fade together.
        val colorAnimator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                getStateColor(!active),
                getStateColor(active)
        ).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                val newColor = it.animatedValue as Int
                labelTV.setTextColor(newColor)
                iconIV.setColorFilter(newColor)
            }
        }

        colorAnimator.start()
    }

    private fun updateIcon() {
        if (active) iconIV.setImageResource(filledIcon) else iconIV.setImageResource(icon)
    }

    /**
     * Active tabs use the injected link color; inactive tabs use the action_button resource color.
     */
    private fun getStateColor(active: Boolean) =
        if (active) colors.link
        else color(R.color.action_button)

    private fun getStateFontSize(active: Boolean) =
        if (active) context.resources.getDimension(R.dimen.bottom_nav_active_font_size)
        else context.resources.getDimension(R.dimen.bottom_nav_inactive_font_size)

    private fun updateBadge() {
        badgeView.changeVisibilityWithZoomAnimation(badgeVisible)
    }

    /**
     * Setting badgeUpdates to null goes through its setter, which disposes again and subscribes to
     * nothing.
     */
    override fun destroy() {
        badgeUpdatesDisposable?.dispose()
        badgeUpdates = null
    }

    companion object {
        private const val ANIMATION_DURATION = 250L
    }
}
