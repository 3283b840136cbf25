/*
 * Bundles ten platform-side implementations (lifecycle listener, logger, version and upgrade
 * lookups, current user, encryption key and service, two file-system infos, performance tracker)
 * into one value that can be passed as a unit; it holds no logic, only read-only references.
 */
package ch.beekeeper.clients.shared.sdk.di.nativeproviders

import ch.beekeeper.clients.shared.sdk.components.database.usecase.GetEncryptionKeyUseCaseType
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemInfoType
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.logging.Logger
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetClientVersionUpgradeActionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetCurrentAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleListenerType
import ch.beekeeper.clients.shared.sdk.utils.performance.NativePerformanceTrackerType

/**
 * As a data class, equals, hashCode, toString and copy cover all ten properties. Both file-system
 * parameters share FileSystemInfoType, so swapping them still compiles; named arguments keep
 * multiplatformFileSystemInfo and databasesFileSystemInfo apart.
 */
data class NativeAppUtilsProvider(
    val appLifecycleListener: AppLifecycleListenerType,
    val logger: Logger,
    val getClientVersionUpgradeActionsUseCase: GetClientVersionUpgradeActionsUseCaseType,
    val getCurrentAppVersionUseCase: GetCurrentAppVersionUseCaseType,
    val getCurrentUserUseCaseType: GetCurrentUserUseCaseType,
    val getEncryptionKeyUseCase: GetEncryptionKeyUseCaseType,
    val multiplatformFileSystemInfo: FileSystemInfoType,
    val databasesFileSystemInfo: FileSystemInfoType,
    val encryptionService: EncryptionServiceType,
    val nativePerformanceTrackerType: NativePerformanceTrackerType,
)
