package ch.beekeeper.features.chat.ui.messageinfo

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceiptItem
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chat.views.SentMessageBubbleView
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageInfoPagerAdapter
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageInfoPagerAdapter.PageType
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel
import ch.beekeeper.features.chat.ui.messageinfo.views.MessageInfoReceiptPage
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewState
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.CustomPagerTabLayout
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.RxLifecycleObserver
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import kotlin.reflect.KProperty
import kotterknife.bindView

class MessageInfoFragment : BaseFragment() {

    companion object {
        private const val ARG_MESSAGE_ID = "message_id"
        private const val ARG_CHAT_ID = "chat_id"

        private const val TAG_MESSAGE_SCROLLED_DOWN = "scrolled_down"
    }

    class Builder(messageId: String, chatId: ChatId) : FragmentBuilder<MessageInfoFragment> {

        private val arguments = Bundle()

        init {
            arguments.putString(ARG_MESSAGE_ID, messageId)
            arguments.putString(ARG_CHAT_ID, chatId.toString())
        }

        override fun build(): MessageInfoFragment {
            return MessageInfoFragment().apply {
                setArguments(this@Builder.arguments)
            }
        }

    }

    private val messageId: String by bindArgument(ARG_MESSAGE_ID)

    private val chatIdString: String by bindArgument(ARG_CHAT_ID)

    private val viewModel: MessageInfoViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(MessageInfoViewModel::class.java)
    }

    override val layoutResource: Int = R.layout.chat_message_info_fragment

    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)

    private val viewPager: ViewPager by bindView(R.id.pager)

    private val tabLayout: CustomPagerTabLayout by bindView(R.id.my_tab_layout)

    private val messageLayout: ScrollView by bindView(R.id.message_layout)

    private val messageBubble: SentMessageBubbleView by bindView(R.id.message)

    private lateinit var pagerAdapter: MessageInfoPagerAdapter

    private var readPage: MessageInfoReceiptPage? = null

    private var unreadPage: MessageInfoReceiptPage? = null

    // Ready once both pages exist, or once the only remaining page exists
    private val isViewReady: Boolean
        get() = (!(readPage == null || unreadPage == null)
                || (pagerAdapter.count == 1
                && (readPage != null || unreadPage != null)))

    private val viewModelObservers = mutableListOf<RxLifecycleObserver<Any>>()

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(messageId, ChatId.fromString(chatIdString))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        subscribeEventObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetPages()
    }

    private fun initViews() {
        pagerAdapter = MessageInfoPagerAdapter(requireContext().applicationContext) { view, type ->
            initializePage(view, type)
        }

        viewPager.adapter = pagerAdapter

        initTabLayout()

        messageBubble.glide = glide
        messageBubble.customBubbleColor = color(R.color.background_white)
        messageBubble.showFileAttachmentBorder = true
    }

    private fun initTabLayout() {
        tabLayout.setupWithViewPager(viewPager, pagerAdapter)
    }

    private fun initializePage(page: MessageInfoReceiptPage, type: PageType) {
        val messageReceiptAdapter = MessageReceiptAdapter(glide)
        page.initializeList(messageReceiptAdapter, NPALinearLayoutManager(page.context))

        when (type) {
            PageType.PAGE_TYPE_READ -> readPage = page
            PageType.PAGE_TYPE_UNREAD -> unreadPage = page
            else -> {}
        }

        bindUserInputListeners(page)

        if (isViewReady) {
            onViewReady()
        }
    }

    private fun onViewReady() {
        subscribeViewObservers()
    }

    private fun bindUserInputListeners(page: MessageInfoReceiptPage) {
        page.adapter?.userEvents?.observe(viewLifecycleOwner) {
            when (it) {
                is MessageReceiptAdapter.UserEvent.MessageReceiptClicked -> {
                    viewModel.onMessageReceiptClicked(it.userId)
                }
            }
        }?.let { viewModelObservers.add(it as RxLifecycleObserver<Any>) }
    }

    private fun subscribeViewObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            updateData(
                readPage,
                it.readMessageReceipts.data,
                it.loading.data,
                it.readMessageReceipts.emptyMarker
            )

            updateData(
                unreadPage,
                it.unreadMessageReceipts.data,
                it.loading.data,
                it.unreadMessageReceipts.emptyMarker
            )

            updateMessageState(it.message.data)

            updateLoadingState(it.loading.data)

            updateIllustration(it.illustration)

            hideEmptyTab(it)
        }.also {
            viewModelObservers.add(it as RxLifecycleObserver<Any>)
        }
    }

    private fun subscribeEventObserver() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    private fun updateMessageState(messageInfo: MessageInfo) {
        messageBubble.visibility = if (messageInfo.visible) View.VISIBLE else View.INVISIBLE

        messageBubble.setMessageText(
            messageInfo.body.localize(requireContext()),
            ::onMentionClicked
        )

        messageBubble.setMedium(
            messageInfo.medium?.let { if (it.isImage || it.isVideo) it else null }
        )

        messageBubble.setFileAttachment(messageInfo.fileAttachment)

        messageBubble.setVoiceRecording(
            messageInfo.medium?.let { if (it.isVoiceRecording) it else null }
        )

        messageBubble.setMessageReceiptState(messageInfo.receiptState)

        messageBubble.setRepliedMessage(messageInfo.repliedMessage)

        messageBubble.updateWidth()

        scrollMessageToBottom()
    }

    private fun updateData(
        page: MessageInfoReceiptPage?,
        data: List<MessageReceiptItem>,
        isLoading: Boolean,
        emptyMarker: Localizable?
    ) {
        page?.updateData(data)

        page?.setEmptyMarkerState(data.isEmpty() && !isLoading, emptyMarker?.localize(requireContext()))
    }

    private fun hideEmptyTab(viewState: MessageInfoViewState) {
        if (!viewState.hideEmptyTab.data) return

        if (!removePageIfNeeded(PageType.PAGE_TYPE_UNREAD, viewState.unreadMessageReceipts.data)) {
            removePageIfNeeded(PageType.PAGE_TYPE_READ, viewState.readMessageReceipts.data)
        }
    }

    private fun removePageIfNeeded(type: PageType, data: List<MessageReceiptItem>): Boolean {
        if (data.isNotEmpty()) return false

        if (readPage == null && type == PageType.PAGE_TYPE_READ) return true
        if (unreadPage == null && type == PageType.PAGE_TYPE_UNREAD) return true

        resetPages()
        pagerAdapter.removePage(type)
        initTabLayout()
        return true
    }

    private fun updateLoadingState(visible: Boolean) {
        progressBar.isInProgress = visible
    }

    private fun scrollMessageToBottom() {
        if ((messageBubble.messageText.isNullOrEmpty() && !messageBubble.hasPhoto)
            || messageLayout.tag == TAG_MESSAGE_SCROLLED_DOWN
        ) {
            return
        }

        messageLayout.post {
            messageLayout.fullScroll(ScrollView.FOCUS_DOWN)
            messageLayout.tag = TAG_MESSAGE_SCROLLED_DOWN
        }
    }

    private fun updateIllustration(illustration: PartialMessageInfoViewState.Illustration) {
        readPage?.updateIllustration(illustration.config) {
            viewModel.onIllustrationButtonClicked()
        }
        unreadPage?.updateIllustration(illustration.config) {
            viewModel.onIllustrationButtonClicked()
        }
    }

    fun onMentionClicked(userId: String) {
        viewModel.onChatMentionClicked(userId)
    }

    private fun resetPages() {
        readPage = null
        unreadPage = null

        viewModelObservers.forEach { it.unsubscribe() }
        viewModelObservers.clear()
    }
}
