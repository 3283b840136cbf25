/*
 * Registers each UI ViewModel in a Dagger multibound map keyed by its class.
 * UIModule.provideViewModelProviderFactory consumes this map as Map<Class<out ViewModel>,
 * Provider<ViewModel>>. Each @Binds method adds one entry that upcasts the concrete ViewModel to
 * ViewModel under its UIViewModelKey. A ViewModel with no entry here is absent from the factory's
 * map. The concrete type in each method must itself be resolvable in the graph.
 */
package ch.beekeeper.sdk.ui.dagger.modules

import androidx.lifecycle.ViewModel

import ch.beekeeper.sdk.ui.dagger.keys.UIViewModelKey
import ch.beekeeper.sdk.ui.domains.account.AccountViewModel
import ch.beekeeper.sdk.ui.domains.home.OfflineHomeViewModel
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.polls.viewmodels.PollEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels.StreamPostViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.PostDuplicateViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportViewModel
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class UIViewModelModule {

    /**
     * The key class and the parameter type should match, since the factory looks an entry up by
     * the class it was asked to create. A mismatched key would make the factory hand back a
     * different ViewModel type.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(PostEditorViewModel::class)
    internal abstract fun postEditorViewModel(viewModel: PostEditorViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(PollEditorViewModel::class)
    internal abstract fun pollEditorViewModel(viewModel: PollEditorViewModel): ViewModel

    /**
     * The duplicate, multiple-stream selection and reactions ViewModels are registered separately,
     * so each screen gets its own map entry.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(PostDuplicateViewModel::class)
    internal abstract fun postDuplicateViewModel(viewModel: PostDuplicateViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(SelectMultipleStreamsViewModel::class)
    internal abstract fun selectMultipleStreamsViewModel(viewModel: SelectMultipleStreamsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(PostReactionsViewModel::class)
    internal abstract fun postReactionsViewModel(viewModel: PostReactionsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(StreamDetailsViewModel::class)
    internal abstract fun streamDetailsViewModel(viewModel: StreamDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(UserDirectoryViewModel::class)
    internal abstract fun userDirectoryViewModel(viewModel: UserDirectoryViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(VideoViewModel::class)
    internal abstract fun videoViewModel(viewModel: VideoViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(NotificationsViewModel::class)
    internal abstract fun notificationsViewModel(viewModel: NotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(MoreViewModel::class)
    internal abstract fun moreViewModel(viewModel: MoreViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(AccountViewModel::class)
    internal abstract fun accountViewModel(viewModel: AccountViewModel): ViewModel

    /**
     * HelpAndSupportViewModel depends indirectly on the unscoped GetHelpAndSupportSectionUseCase
     * from UIModule whenever that use case is among its dependencies.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(HelpAndSupportViewModel::class)
    internal abstract fun helpAndSupportViewModel(viewModel: HelpAndSupportViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(StreamPostViewModel::class)
    internal abstract fun streamPostViewModel(viewModel: StreamPostViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(CommentEditorViewModel::class)
    internal abstract fun commentEditorViewModel(viewModel: CommentEditorViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(ProfileEditorViewModel::class)
    internal abstract fun profileEditorViewModel(viewModel: ProfileEditorViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(InformationViewModel::class)
    internal abstract fun informationViewModel(viewModel: InformationViewModel): ViewModel

    /**
     * The five pin-code and biometrics ViewModels are keyed individually. Removing one entry only
     * affects lookups for that class.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(EnableBiometricsViewModel::class)
    internal abstract fun enableBiometricsViewModel(viewModel: EnableBiometricsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(CreatePinCodeViewModel::class)
    internal abstract fun createPinCodeViewModel(viewModel: CreatePinCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(PinCodeSettingsViewModel::class)
    internal abstract fun pinCodeSettingsViewModel(viewModel: PinCodeSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(PinCodeViewModel::class)
    internal abstract fun pinCodeViewModel(viewModel: PinCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(ForgotPinCodeViewModel::class)
    internal abstract fun forgotPinCodeViewModel(viewModel: ForgotPinCodeViewModel): ViewModel

    /**
     * OfflineHomeViewModel is the last entry. A new ViewModel needs its own method with a unique
     * UIViewModelKey before the factory can build it.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(OfflineHomeViewModel::class)
    internal abstract fun offlineHomeViewModel(viewModel: OfflineHomeViewModel): ViewModel
}
