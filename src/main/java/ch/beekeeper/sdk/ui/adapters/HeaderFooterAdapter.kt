package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter base class that allows setting a header at the beginning and a footer at
 * the end of its data set.
 */
abstract class HeaderFooterAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current header view instance.
     */
    var headerView: View? = null
        set(value) {
            // The old value is kept before assignment so the notification can tell an insert, a
            // removal or a change apart.
            val oldHeaderView = field
            field = value
            notifyHeaderOrFooterChanged(oldHeaderView, value, 0)
        }

    /**
     * Current footer view instance.
     */
    var footerView: View? = null
        set(value) {
            val oldFooterView = field
            field = value
            // After removal itemCount no longer counts the footer, so it equals the old footer
            // position; otherwise the footer is the last row. With 4 items and a header, removing
            // puts it at 5, and adding puts it at 5 too.
            notifyHeaderOrFooterChanged(oldFooterView, value,
                    if (oldFooterView != null && value == null) itemCount else itemCount - 1)
        }

    /**
     * Checks whether the header is the loading indicator type or not.
     */
    var hasLoadingHeader = false
        private set

    /**
     * Checks whether the footer is the loading indicator type or not.
     */
    var hasLoadingFooter = false
        private set

    /**
     * Setting this attribute allow to mark the header as the loading indicator type.
     */
    var loadingHeaderView: View?
        get() = if (hasLoadingHeader) headerView else null
        set(value) {
            // The flag is set before headerView so that any rebind triggered by the notification
            // already sees the loading state.
            hasLoadingHeader = value != null
            headerView = value
        }

    /**
     * Setting this attribute allow to mark the footer as the loading indicator type.
     */
    var loadingFooterView: View?
        get() = if (hasLoadingFooter) footerView else null
        set(value) {
            // Set before footerView for the same reason as the header flag.
            hasLoadingFooter = value != null
            footerView = value
        }

    /**
     * Indicates if the adapter should perform granular data set change notifications when
     * dealing with header or footer changes.
     */
    protected open val usesFineGrainedInsertionNotify: Boolean = false

    protected open fun notifyHeaderOrFooterChanged(oldItem: View?, newItem: View?, position: Int) {
        // Reassigning the same view sends no notification.
        if (newItem != oldItem) {
            if (!usesFineGrainedInsertionNotify)
                notifyDataSetChanged()
            else
                when {
                    // Granular notifications only work when the position matches the item count
                    // seen before and after the change.
                    oldItem == null && newItem != null -> notifyItemInserted(position)
                    oldItem != null && newItem == null -> notifyItemRemoved(position)
                    else -> notifyItemChanged(position)
                }
        }
    }

    /**
     * True if header view exists, otherwise false.
     */
    fun hasHeader(): Boolean = headerView != null

    /**
     * True if footer view exists, otherwise false.
     */
    private fun hasFooter(): Boolean = footerView != null

    /**
     * Header and footer each get a fresh FrameLayout wrapper, so the shared content view can move
     * between holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val root = createHeaderFooterRootView(parent.context)
                // This type is only reported while a header exists, so the view is not null here.
                HeaderViewHolder(root, headerView!!)
            }
            TYPE_FOOTER -> {
                val root = createHeaderFooterRootView(parent.context)
                FooterViewHolder(root, footerView!!)
            }
            else -> getItemViewHolder(parent, viewType - TYPE_ITEM)
        }
    }

    private fun createHeaderFooterRootView(context: Context): FrameLayout {
        val root = FrameLayout(context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.layoutParams = params
        return root
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.updateContentView(headerView!!)
            is FooterViewHolder -> holder.updateContentView(footerView!!)
            else -> {
                // Subclasses receive data indexes with the header slot removed.
                val index = if (hasHeader()) position - 1 else position
                onBindItemViewHolder(holder, index)
            }
        }
    }

    protected abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    protected abstract fun getCount(): Int
    protected abstract fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    protected abstract fun getItemAt(position: Int): T

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Header and footer holders skip clearing because they only wrap the shared views.
        if (holder !is HeaderViewHolder && holder !is FooterViewHolder) {
            onItemViewRecycled(holder)
        }
    }

    /**
     * onItemViewRecycled is called when an item view is recycled. Default
     * implementation clears the content of the view holder if it implements ClearableViewHolder.
     */
    protected open fun onItemViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ClearableViewHolder) {
            holder.clear()
        }
    }

    /**
     * The total is the data count plus one for each header or footer that is present, so 3 items
     * with both give 5.
     */
    override fun getItemCount(): Int =
            getCount() + (if (hasHeader()) 1 else 0) + (if (hasFooter()) 1 else 0)

    override fun getItemViewType(position: Int) = when {
        isHeader(position) -> TYPE_HEADER
        isFooter(position) -> TYPE_FOOTER
        else -> TYPE_ITEM + getItemItemViewType(getPositionWithoutHeader(position))
    }

    protected fun getPositionForIndex(index: Int): Int = index + if (hasHeader()) 1 else 0
    protected fun getPositionWithoutHeader(position: Int): Int = position - if (hasHeader()) 1 else 0
    open protected fun getItemItemViewType(position: Int) = 0
    private fun isHeader(position: Int): Boolean = position == 0 && hasHeader()
    /**
     * The footer sits directly after the last data item. With 3 items and a header, that is
     * position 4.
     */
    private fun isFooter(position: Int): Boolean =
            hasFooter() && position == getCount() + if (hasHeader()) 1 else 0

    /**
     * Header and footer positions yield null instead of a data item.
     */
    fun getItem(position: Int): T? = when {
        hasHeader() && position <= 0 -> null
        hasFooter() && (if (hasHeader()) position - 1 else position) == getCount() -> null
        else -> getItemAt(if (hasHeader()) position - 1 else position)
    }

    override fun getItemId(position: Int): Long {
        return when {
            isHeader(position) -> ITEM_ID_HEADER
            isFooter(position) -> ITEM_ID_FOOTER
            else -> ITEM_ID_MAX + getItemIdAt(getPositionWithoutHeader(position))
        }
    }

    /**
     * Returns a custom id for items. The position passed in excludes the header.
     * Default implementation returns [RecyclerView.NO_ID].
     */
    open protected fun getItemIdAt(position: Int): Long = RecyclerView.NO_ID

    class HeaderViewHolder(view: ViewGroup, contentView: View)
        : HeaderFooterViewHolder(view, contentView)

    class FooterViewHolder(view: ViewGroup, contentView: View)
        : HeaderFooterViewHolder(view, contentView)

    abstract class HeaderFooterViewHolder(
            private val rootView: ViewGroup,
            private var contentView: View
    ) : RecyclerView.ViewHolder(rootView) {
        /**
         * A view can have only one parent, so it is detached from its previous wrapper before
         * being added.
         */
        init {
            // Insert view into the root.
            if (contentView.parent != rootView) {
                (contentView.parent as? ViewGroup)?.removeView(contentView)
                rootView.addView(contentView)
            }
        }

        fun updateContentView(contentView: View) {
            this.contentView = contentView
            // Any earlier content is cleared first so the wrapper only ever holds one child.
            rootView.removeAllViews()
            (contentView.parent as? ViewGroup)?.removeView(contentView)
            rootView.addView(contentView)
        }
    }

    companion object {
        /**
         * Offset added to item ids, reserving the lower ids for the header and footer.
         */
        const val ITEM_ID_MAX = 3L

        private const val ITEM_ID_HEADER = 1L
        private const val ITEM_ID_FOOTER = 2L

        private const val TYPE_HEADER = 0
        private const val TYPE_FOOTER = 1
        private const val TYPE_ITEM = 2
    }
}
