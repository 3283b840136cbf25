/*
 * Shows mention suggestions for the chat message bar: the whole view slides in from the bottom
 * when suggestions appear, slides out when they become empty, and animates its bounds when only
 * the item count changes. Callers push items through setUserSuggestions, loading flags through
 * updateLoadingState and a vertical offset through adjustPositionY, and selections leave through
 * userEvents. The slide animations and the offset adjustments both take their translation from
 * calculateTranslationY, which reads positionAdjustmentY and isHidden. isSlidingInOrOut keeps
 * offset changes from interfering with a running slide. The adapter callback and the layout
 * listener are registered only while the view is attached to a window.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.UserSuggestionAdapter
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ResettingRecyclerView
import ch.beekeeper.sdk.ui.customviews.StickHeaderItemDecoration
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.adjustViewPositionY
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.time.Duration.Companion.milliseconds
import kotterknife.bindView

class MentionSuggestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    sealed interface UserEvent {
        class UserSuggestionSelected(val userSuggestion: UserSuggestionListItem.UserSuggestion) : UserEvent
    }

    sealed interface Animation {
        data object In : Animation
        data object Out : Animation
    }

    private val userEventSubject = PublishSubject.create<UserEvent>()

    val glide: RequestManager by lazy { Glide.with(this) }

    private val recyclerView by bindView<ResettingRecyclerView>(R.id.items_list)
    private val mainLoadingView by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    /**
     * Every item the adapter reports goes straight into userEventSubject. Passing glide here
     * forces its lazy Glide.with(this) during construction.
     */
    private val adapter = UserSuggestionAdapter({ item -> userEventSubject.onNext(item) }, glide)
    private val overScrollLayoutManager = OverScrollLayoutManager(context)
    /**
     * Includes the shadow height, so with a max-height dimension of 200 and a shadow of 10 the
     * value is 210.
     */
    private val maxViewHeight: Int by lazy {
        dimen(R.dimen.chat_mentions_view_max_height) + minViewHeight
    }
    private val minViewHeight: Int by lazy {
        dimen(R.dimen.chat_mentions_shadow_height)
    }
    private val layoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Null until the first slide, so the first In or Out always runs; after that, a repeat of the
     * same animation is dropped.
     */
    private var lastAnimation: Animation? = null
    private var isHidden: Boolean = false
    private var isSlidingInOrOut: Boolean = false
    /**
     * The last offset given to adjustPositionY, re-applied after a slide-in ends and whenever the
     * layout height or bottom changes.
     */
    private var positionAdjustmentY: Float = 0f

    private val listChangeCallback = object : DiffAdapter.ListChangeCallback {
        override fun onInserted(position: Int, count: Int) {
            animateSizeChangeIfNeeded()
        }

        override fun onRemoved(position: Int, count: Int) {
            animateSizeChangeIfNeeded()
        }
    }

    /**
     * Set only when the item count changes without a slide, and cleared by the next insert or
     * remove callback, which then animates the bounds.
     */
    private var hasPendingSizeChangeAnimation: Boolean = false

    private val layoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, bottom, _, oldTop, _, oldBottom ->
        if (v.height != oldBottom - oldTop || bottom != oldBottom) {
            adjustPositionY(positionAdjustmentY)
        }
    }

    val userEvents: Observable<UserEvent> = userEventSubject

    init {
        setContentView(R.layout.message_bar_mentions)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = overScrollLayoutManager
        recyclerView.addItemDecoration(StickHeaderItemDecoration(adapter))
    }

    private fun animateView(animation: Animation, items: List<UserSuggestionListItem>) {
        if (animation == lastAnimation) return
        lastAnimation = animation

        when (animation) {
            Animation.In -> AnimationUtils.slideInBottom(
                this,
                ANIMATION_DURATION,
                calculateTranslationY(hidden = false, includeHeightBuffer = true),
                {
                    // Items are filled in as the slide-in starts, so the list is already populated
                    // while it moves into view.
                    isSlidingInOrOut = true
                    adapter.items = items
                    isHidden = false
                },
                {
                    isSlidingInOrOut = false
                    // Offsets that arrived during the slide were skipped, so the latest one is
                    // applied here.
                    adjustPositionY(positionAdjustmentY)
                },
            )
            Animation.Out -> AnimationUtils.slideOutBottom(
                this,
                ANIMATION_DURATION,
                calculateTranslationY(hidden = true),
                { isSlidingInOrOut = true },
                {
                    isSlidingInOrOut = false
                    isHidden = true
                    // On the way out, the items are swapped only after the view is hidden, so the
                    // list never visibly empties.
                    adapter.items = items
                },
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removals in onDetachedFromWindow, so a detached view gets no size
        // animations or offset updates.
        adapter.addListChangeCallback(listChangeCallback)
        addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter.removeListChangeCallback(listChangeCallback)
        removeOnLayoutChangeListener(layoutChangeListener)
    }

    private fun calculateTranslationY(
        hidden: Boolean,
        includeHeightBuffer: Boolean = false
    ): Float {
        // Moves the view down by its full maximum height plus the offset, which is enough to hide
        // it whatever its current height.
        if (hidden) return maxViewHeight + positionAdjustmentY

        // while the view is still collapsed, its final height is not applied yet,
        // so account for the maximum height; never translate above the top edge
        val bufferSize = if (includeHeightBuffer && height <= minViewHeight) maxViewHeight else 0
        // y already includes translationY, so subtracting it gives the untranslated top. For
        // example, with y 300, translationY -50 and a buffer of 210, absoluteY is 140.
        val absoluteY = y - bufferSize - translationY
        val absoluteTranslation = positionAdjustmentY + absoluteY

        // Continuing the example, an offset of -200 gives -60, which is below zero, so -140 is
        // returned and the top is clamped to the edge instead of moving past it.
        return if (absoluteTranslation < 0) -absoluteY else positionAdjustmentY
    }

    fun adjustPositionY(y: Float) {
        // Read before positionAdjustmentY changes, so the old and new translations can be
        // compared.
        val curTranslation = translationY
        this.positionAdjustmentY = y
        val newTranslationY = calculateTranslationY(hidden = isHidden)

        // A running slide owns translationY, so changes are skipped here and applied when the
        // slide-in ends.
        if (curTranslation != newTranslationY && !isSlidingInOrOut) {
            adjustViewPositionY(newTranslationY)
        }
    }

    fun setUserSuggestions(suggestions: List<UserSuggestionListItem>) {
        when {
            // Only a change from an empty list, or one arriving while the view slides out, slides
            // the view in; a null item list matches no branch but the last.
            suggestions.isNotEmpty() && (adapter.items?.isEmpty() == true || lastAnimation == Animation.Out) -> {
                animateView(Animation.In, suggestions)
                // Cleared so that inserts caused by the slide's own item change do not also start
                // a bounds transition.
                hasPendingSizeChangeAnimation = false
            }
            suggestions.isEmpty() -> {
                animateView(Animation.Out, suggestions)
                hasPendingSizeChangeAnimation = false
            }
            else -> {
                // the number of items changed => animate the size change
                hasPendingSizeChangeAnimation = adapter.itemCount != suggestions.size
                // The adapter's insert or remove callbacks for this change consume the flag set
                // above.
                adapter.items = suggestions
            }
        }
    }

    fun updateLoadingState(isLoadingItems: Boolean, isLoadingMoreItems: Boolean) {
        updateMainLoadingView(isLoadingItems)
        updateFooterLoadingView(isLoadingMoreItems)
    }

    fun bindEndlessScrolling(lifecycleOwner: LifecycleOwner, viewModel: WithPagination) {
        recyclerView.bindEndlessScrolling(
            lifecycleOwner,
            overScrollLayoutManager,
            viewModel,
            ITEM_SCROLL_THRESHOLD
        )
    }

    private fun updateMainLoadingView(isLoading: Boolean) {
        mainLoadingView.isInProgress = isLoading
    }

    private fun updateFooterLoadingView(isLoading: Boolean) {
        adapter.setFooterLoadingIndicator(isLoading, layoutInflater, recyclerView, true)
    }

    private fun animateSizeChangeIfNeeded() {
        if (hasPendingSizeChangeAnimation) {
            hasPendingSizeChangeAnimation = false
            beginDelayedChangeBounds()
        }
    }

    private fun beginDelayedChangeBounds() {
        // Without a ViewGroup parent there is nothing to run the transition on, so the size change
        // happens without animation.
        val parentView = this.parent as? ViewGroup ?: return

        val transition = ChangeBounds()
        transition.duration = ANIMATION_DURATION.inWholeMilliseconds
        // Only the container's bounds animate, and the list itself is left out of the ChangeBounds
        // transition.
        transition.removeTarget(recyclerView)

        TransitionManager.beginDelayedTransition(parentView, transition)
    }

    companion object {
        private const val ITEM_SCROLL_THRESHOLD = 2
        private val ANIMATION_DURATION = 200.milliseconds
    }
}
