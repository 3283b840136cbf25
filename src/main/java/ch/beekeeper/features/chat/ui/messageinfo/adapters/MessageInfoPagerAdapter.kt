/*
 * ViewPager adapter for message info receipts, holding one page per PageType (read and unread).
 * instantiateItem builds a MessageInfoReceiptPage for the type at that position, tags it with the
 * type and passes it to onPageCreated for the caller to fill. removePage drops a type from the
 * list.
 */
package ch.beekeeper.features.chat.ui.messageinfo.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.views.MessageInfoReceiptPage

internal class MessageInfoPagerAdapter(
    private val context: Context,
    private val onPageCreated: (MessageInfoReceiptPage, PageType) -> Unit,
) : PagerAdapter() {

    enum class PageType(val titleRes: Int) {
        PAGE_TYPE_READ(R.string.title_message_info_read),
        PAGE_TYPE_UNREAD(R.string.title_message_info_unread),
    }

    /**
     * The list starts with all entries in declaration order: READ at position 0 and UNREAD at 1.
     */
    private val pages = PageType.entries.toMutableList()

    fun removePage(type: PageType) {
        // remove returns false for a type already gone, so repeating a removal does not notify the
        // pager.
        if (pages.remove(type)) notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = context.getString(pages[position].titleRes)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = pages[position]
        val page = MessageInfoReceiptPage(container.context)
        page.tag = type
        container.addView(page)
        onPageCreated(page, type)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // The fragment drops both pages when one goes, so the pager makes the remaining one again.
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
