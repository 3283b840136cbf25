/*
 * Declares the Dagger members-injection methods for the SDK's fragments. Region comments split
 * them into domain fragments and general ui fragments, but the split has no effect on the
 * generated code. A fragment passes itself to its inject overload, and the generated
 * implementation fills its @Inject members from the bindings of this subcomponent and its parent.
 * Overloads are chosen by static type, so each fragment class has its own method.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.dagger.scopes.UIFragmentScope
import ch.beekeeper.sdk.ui.domains.account.AccountFragment
import ch.beekeeper.sdk.ui.domains.more.MoreFragment
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryFragment
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment
import ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.DuplicatePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportFragment
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import ch.beekeeper.sdk.ui.fragments.ImageFragment
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment
import ch.beekeeper.sdk.ui.fragments.PushNotificationAvailabilityFragment
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment
import ch.beekeeper.sdk.ui.fragments.StreamFragment
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment

import dagger.Subcomponent

/**
 * UIFragmentScope bindings live as long as the subcomponent instance that provides them. Fragments
 * injected through one instance share them, while a second instance gets its own copies.
 */
@UIFragmentScope
@Subcomponent
interface UIFragmentSubcomponent {

    //region domain fragments

    fun inject(accountFragment: AccountFragment)

    /**
     * Members are set only when this call returns, so fragment code must not read injected fields
     * before it.
     */
    fun inject(moreFragment: MoreFragment)

    fun inject(notificationsFragment: NotificationsFragment)

    fun inject(userDirectoryFragment: UserDirectoryFragment)

    fun inject(commentEditorFragment: CommentEditorFragment)

    fun inject(pollEditorFragment: PollEditorFragment)

    /**
     * Classes from nested packages are named here by the simple names the imports bring in. A
     * second fragment with the same simple name would need an import alias to get its own
     * overload.
     */
    fun inject(duplicatePostStreamSelectorFragment: DuplicatePostStreamSelectorFragment)

    fun inject(selectMultipleStreamsFragment: SelectMultipleStreamsFragment)

    fun inject(postReactionsFragment: PostReactionsFragment)

    fun inject(postEditorFragment: PostEditorFragment)

    fun inject(streamDetailsFragment: StreamDetailsFragment)

    fun inject(helpAndSupportFragment: HelpAndSupportFragment)

    //endregion

    //region ui fragments

    fun inject(composerMediumFragment: ComposerMediumFragment)

    fun inject(connectivityFragment: ConnectivityFragment)

    fun inject(fileConfirmationFragment: FileConfirmationFragment)

    fun inject(homeScreenFragment: HomeScreenFragment)

    fun inject(imageFragment: ImageFragment)

    fun inject(internalBrowserFragment: InternalBrowserFragment)

    fun inject(inviteUserFragment: InviteUserFragment)

    fun inject(inviteUserSuccessFragment: InviteUserSuccessFragment)

    fun inject(loadingContentFragment: LoadingContentFragment)

    fun inject(movePostStreamSelectorFragment: MovePostStreamSelectorFragment)

    fun inject(onboardingStartFragment: OnboardingStartFragment)

    fun inject(pushNotificationAvailabilityFragment: PushNotificationAvailabilityFragment)

    fun inject(qrOnboardingFragment: QrOnboardingFragment)

    fun inject(streamCommentLikesFragment: StreamCommentLikesFragment)

    /**
     * A class extending StreamFragment that calls inject with itself resolves to this overload and
     * gets only StreamFragment's injected members. The subclass's own members need a separate
     * overload.
     */
    fun inject(streamFragment: StreamFragment)

    fun inject(streamPostLikesFragment: StreamPostLikesFragment)

    fun inject(streamSelectorFragment: StreamSelectorFragment)

    fun inject(streamWrapperFragment: StreamWrapperFragment)

    fun inject(streamsTabFragment: StreamsTabFragment)

    fun inject(urlPromptFragment: UrlPromptFragment)

    fun inject(userSelectorFragment: UserSelectorFragment)

    //endregion

}
