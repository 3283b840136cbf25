package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * An [NetworkSuggestionAdapter] that hosts the ability to add a header and/or footer
 * element to the suggestions list.
 *
 * In order to provide this functionality, this class overrides some of the default
 * [NetworkSuggestionAdapter] methods.
 *
 * @param context The Context the adapter is running in.
 */
abstract class HeaderFooterNetworkSuggestionAdapter<T>(context: Context) : NetworkSuggestionAdapter<T>(context) {

    /**
     * @return True if it will host a header element, otherwise false.
     */
    open internal fun hasHeader() = true

    /**
     * @return True if it will host a footer element, otherwise false.
     */
    open internal fun hasFooter() = true

    /**
     * This method returns the special header element that will be attached as first element.
     */
    internal abstract val headerItem: T
    internal abstract fun getHeaderView(convertView: View?, parent: ViewGroup): View

    /**
     * This method returns the special footer element that will be attached as last element.
     */
    internal abstract val footerItem: T
    internal abstract fun getFooterView(convertView: View?, parent: ViewGroup): View

    internal abstract fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View

    /**
     * @return True if the position hosts the header element.
     */
    private fun isHeader(position: Int) = hasHeader() && position == 0

    /**
     * @return True if the position hosts the footer element.
     */
    private fun isFooter(position: Int) =
            hasFooter() && position >= count - 1

    /**
     * Offset position if [hasHeader] is true.
     */
    override fun getItem(position: Int): T {

        return when {
            isHeader(position) -> headerItem
            isFooter(position) -> footerItem
            else -> if (hasHeader()) super.getItem(position - 1) else super.getItem(position)
        }
    }

    /**
     * @return Count of elements the adapter is holding, including header and footer.
     */
    override fun getCount(): Int {
        // Adds the extra slots to the fetched suggestion count. Callers that rely on count must
        // expect this inflated value.
        var count = super.getCount()

        if (hasHeader()) count++
        if (hasFooter()) count++

        return count
    }

    override fun getItemViewType(position: Int) = when {
        isHeader(position) -> TYPE_HEADER
        isFooter(position) -> TYPE_FOOTER
        else -> TYPE_ITEM
    }

    /**
     * Three types: item, header and footer, matching the constants below. The values must stay in
     * the range 0 to 2.
     */
    override fun getViewTypeCount() = 3

    /**
     * Depending on the typeID return a header element, footer element or item element.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        when {
            isHeader(position) -> getHeaderView(convertView, parent)
            isFooter(position) -> getFooterView(convertView, parent)
            else -> getItemView(position, convertView, parent)
        }

    companion object {

        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
    }
}
