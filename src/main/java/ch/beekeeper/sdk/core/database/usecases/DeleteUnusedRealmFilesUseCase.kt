/*
 * Hands the injected dispatcher to its base use case. When built, it has the account Realm file
 * manager and then the app Realm file manager delete unused Realm files.
 */
package ch.beekeeper.sdk.core.database.usecases

import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DeleteUnusedRealmFilesUseCase @Inject constructor(
    ioDispatcher: CoroutineDispatcher,
    private val accountRealmFileManager: AccountRealmFileManager,
    private val appRealmFileManager: AppRealmFileManager,
) : SuspendUseCase<Unit>(ioDispatcher) {

    override suspend fun buildUseCase() {
        accountRealmFileManager.deleteUnusedRealmFiles()
        // Runs only after the account cleanup returns, so an exception there skips this call.
        appRealmFileManager.deleteUnusedRealmFiles()
    }
}
