/*
 * A ConstraintLayout strip that shows one tintable icon per HtmlTag in a horizontal RecyclerView
 * and reports button clicks as UserEvent values through userEvents. Callers push the available
 * tags with submit, while selection lives in selectedTags and is matched by a tag's runtime class
 * rather than its equality. toggleTag and selectAll change that set and then resubmit the
 * adapter's current tags so the icons recolor. Clicking an icon only emits TagClicked; the
 * subscriber decides whether to call toggleTag in response.
 */
package ch.beekeeper.features.chat.ui.chat.views.html

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.itemdectoration.HorizontalSpaceItemDecoration
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView
import javax.inject.Inject

class RtfComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    sealed interface UserEvent {
        data object CloseButtonClicked : UserEvent
        data class TagClicked(val tag: HtmlTag) : UserEvent
    }

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Matched by class, so two Hyperlink instances holding different data count as the same
     * selection.
     */
    private val selectedTags = mutableSetOf<HtmlTag>()
    private val tagsAdapter = TagsAdapter()

    // Extra spacing only after the second-to-last tag
    private val spaceItemDecoration = HorizontalSpaceItemDecoration {
        // With five tags, only index 3 gets the 8dp offset and every other index gets 0; with a
        // single tag the target index is -1, so no item gets extra space.
        if (it == tagsAdapter.itemCount - 2) {
            resources.getDimensionPixelOffset(R.dimen.material_std_dim_8dp)
        } else {
            0
        }
    }
    /**
     * A PublishSubject only delivers to current subscribers, so events emitted before anyone
     * subscribes are dropped.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()

    val userEvents: Observable<UserEvent> = userEventSubject

    private val closeButton by bindView<ImageButton>(R.id.close_button)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)

    init {
        // Injection must come first because bound items read colors, and the layout must be
        // inflated before the lazy bindView properties are first used.
        context.provideChatComponent().inject(this)
        setContentView(R.layout.rtf_composer_view)
        with(recyclerView) {
            adapter = tagsAdapter
            addItemDecoration(spaceItemDecoration)
            // Without an item animator, resubmitted items swap in without RecyclerView's default
            // change animation.
            itemAnimator = null
        }
        bindUserInputListeners()
    }

    private fun bindUserInputListeners() {
        closeButton.setThrottledOnClickListener { closeComposer() }
    }

    private fun closeComposer() {
        userEventSubject.onNext(UserEvent.CloseButtonClicked)
    }

    /**
     * The selected flag is taken from selectedTags at this moment, so a later selection change
     * needs another submit to show up.
     */
    fun submit(items: Set<HtmlTag>) {
        tagsAdapter.items =
            items.toList().map { item ->
                HtmlTagItem(isSelected = isSelected(item), tag = item)
            }
    }

    fun toggleTag(tag: HtmlTag): Boolean {
        if (isSelected(tag)) {
            // Removes every entry of the tag's class, not just an equal instance.
            selectedTags.removeAll { it::class.java == tag::class.java }
        } else {
            selectedTags.add(tag)
        }
        // Reuses the adapter's current tags, or an empty set if it has none, so only the flags
        // change; the return value is the state after the toggle.
        submit(items = tagsAdapter.items?.map { it.tag }?.toSet() ?: setOf())
        return isSelected(tag)
    }

    fun selectAll(tags: Set<HtmlTag>) {
        selectedTags.clear()
        // Tags that are not currently shown stay in the set and appear selected once a later
        // submit includes them.
        selectedTags.addAll(tags)
        submit(items = tagsAdapter.items?.map { it.tag }?.toSet() ?: setOf())
    }

    fun hideCloseButton() {
        closeButton.setVisible(false)
    }

    private fun isSelected(tag: HtmlTag): Boolean = selectedTags.any {
        it::class.java == tag::class.java
    }

    private inner class TagsAdapter : DiffAdapter<HtmlTagItem>() {
        override fun areItemsTheSame(
            oldItem: HtmlTagItem,
            newItem: HtmlTagItem
        ) = oldItem == newItem

        override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

        /**
         * Holders of any other type are left unbound.
         */
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? ViewHolder)?.setItem(getItemAt(position))
        }

        private inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.rtf_composer_tag, parent) {
            private val tagButton by bindView<ImageView>(R.id.tag_image_button)
            /**
             * Reassigned on every bind, so a recycled holder's click reports the tag it currently
             * shows.
             */
            private lateinit var item: HtmlTagItem

            init {
                tagButton.setOnClickListener {
                    userEventSubject.onNext(UserEvent.TagClicked(item.tag))
                }
            }

            fun setItem(htmlTag: HtmlTagItem) {
                // mutate gives this holder its own drawable state, so tinting one icon does not
                // recolor other drawables loaded from the same resource; an unmapped tag yields
                // null and clears the image.
                val drawable = getImageResource(htmlTag.tag)?.let { drawable(it)?.mutate() }
                drawable?.setTint(getColor(htmlTag.isSelected))
                tagButton.setImageDrawable(drawable)
                item = htmlTag
            }

            @ColorInt
            private fun getColor(isSelected: Boolean): Int {
                return if (isSelected) {
                    colors.link
                } else {
                    color(R.color.icon)
                }
            }

            @DrawableRes
            private fun getImageResource(item: HtmlTag): Int? {
                // Any HtmlTag subclass not listed here maps to null, so it shows no icon.
                return when (item) {
                    is HtmlTag.Bold -> R.drawable.ic_html_bold
                    is HtmlTag.Italic -> R.drawable.ic_html_italic
                    is HtmlTag.Strikethrough -> R.drawable.ic_html_striketrough
                    is HtmlTag.Underline -> R.drawable.ic_html_underline
                    is HtmlTag.Hyperlink -> R.drawable.ic_html_hyperlink
                    else -> null
                }
            }
        }
    }

}
