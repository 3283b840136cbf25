/*
 * Three stacked rows: a Compose bar drawn from horizontalBarState, a native row with the filter
 * field and button, and a Compose chip row drawn from activeFilter. Both states are Compose
 * snapshot state, so the setters below redraw their row with no further calls. User actions leave
 * only as events on userEvents, and the header does not change its own filter in response, leaving
 * that to subscribers.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.composable.AppliedFiltersComponent
import ch.beekeeper.sdk.ui.customviews.composable.Chip
import ch.beekeeper.sdk.ui.customviews.composable.Chips
import ch.beekeeper.sdk.ui.customviews.composable.HorizontalBar
import ch.beekeeper.sdk.ui.customviews.composable.HorizontalBarState
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.compose.localizable
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.composeTenantColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import androidx.lifecycle.DefaultLifecycleObserver
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The header of a filterable list: a connection bar, a text filter with a button for more filters,
 * and the active filter as a chip that clears it.
 */
class FilterHeader(context: Context) : LinearLayout(context) {

    sealed interface UserEvent {
        data object OnFilterButtonClicked : UserEvent
        data class OnFilterQueryChange(val query: String) : UserEvent
        data object OnFilterCleared : UserEvent
    }

    @Inject
    lateinit var colors: BeekeeperColors

    private val userEventsSubject = PublishSubject.create<UserEvent>()
    /**
     * Renames the JVM setter, which would otherwise have the same signature,
     * setActiveFilter(String), as the public method below.
     */
    @set:JvmName("updateActiveFilter")
    private var activeFilter by mutableStateOf<String?>(null)
    /**
     * Starts hidden until updateHorizontalBar is called.
     */
    private var horizontalBarState by mutableStateOf(HorizontalBarState.HIDDEN)
    private val filterInput = EditText(context).apply {
        setHint(R.string.filter_header_hint)
        isSingleLine = true
    }
    private val filterButton = ImageButton(context).apply {
        setImageResource(R.drawable.ic_forms)
        contentDescription = context.getString(R.string.filter_header_button)
        // Reaches current subscribers only, because a PublishSubject keeps no earlier events.
        setOnClickListener { userEventsSubject.onNext(UserEvent.OnFilterButtonClicked) }
    }

    val userEvents: Observable<UserEvent>
        get() = userEventsSubject

    init {
        context.provideUIComponent().inject(this)
        orientation = VERTICAL
        // Read once and captured by both Compose rows.
        val tenantColors = context.composeTenantColors()
        addView(ComposeView(context).apply {
            setContent {
                ModernBeekeeperComposeTheme(tenantColors) {
                    // Read inside composition, so assigning horizontalBarState recomposes the bar.
                    val state = horizontalBarState
                    HorizontalBar(
                        label = state.label?.let { localizable(it) },
                        iconRes = state.iconRes,
                        contentColor = state.contentColorProvider(),
                        visible = state.visible,
                        modifier = Modifier.fillMaxWidth().padding(MaterialDimensions.standard8),
                    )
                }
            }
        })
        addView(LinearLayout(context).apply {
            // Zero width with weight 1 gives the field all the space the button leaves.
            addView(filterInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(filterButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        })
        addView(ComposeView(context).apply {
            setContent {
                ModernBeekeeperComposeTheme(tenantColors) {
                    // No active filter means no chips, and a name gives one chip with a close
                    // icon. A click only reports OnFilterCleared; the chip stays until hideFilters
                    // is called.
                    AppliedFiltersComponent(
                        chips = Chips(activeFilter?.let { listOf(Chip(it, R.drawable.ic_close)) }.orEmpty()),
                        onClick = { userEventsSubject.onNext(UserEvent.OnFilterCleared) },
                    )
                }
            }
        })
    }

    /**
     * Reports the typed filter text until the lifecycle is destroyed.
     */
    fun init(lifecycleOwner: LifecycleOwner) {
        // The text binding belongs to this destroyer and ends when the lifecycle reaches
        // onDestroy.
        val destroyer = Destroyer()
        // Query events start only after init, so typing before that reports nothing.
        filterInput.bindTextChangeListener { userEventsSubject.onNext(UserEvent.OnFilterQueryChange(it.toString())) }.ownedBy(destroyer)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = destroyer.destroy()
        })
    }

    fun setFilterText(text: String) {
        filterInput.setTextIfDifferent(text)
    }

    fun setFilterButtonVisible(visible: Boolean) {
        filterButton.setVisible(visible)
    }

    fun setFilterHint(hint: String) {
        filterInput.hint = hint
    }

    fun setLayoutMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        // Keeps existing margin params or creates full-width, wrap-height ones. Each null argument
        // keeps its current margin, so setLayoutMargins(top = 8) changes only the top.
        val params = layoutParams as? MarginLayoutParams ?: MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
        // Assigning the params back applies them, also when they were changed in place.
        layoutParams = params
    }

    fun setActiveFilter(name: String) {
        activeFilter = name
    }

    fun hideFilters() {
        activeFilter = null
    }

    fun updateHorizontalBar(state: HorizontalBarState) {
        horizontalBarState = state
    }
}
