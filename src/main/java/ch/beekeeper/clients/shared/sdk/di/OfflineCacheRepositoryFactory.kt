/*
 * Builds the offline cache repository from dependencies resolved in the given Koin scope. The
 * object matches Koin's (Scope, ParametersHolder) definition signature, so it can be used directly
 * as a binding's definition.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemManagerType
import ch.beekeeper.clients.shared.sdk.components.filesystem.repository.FileMetadataRepositoryType
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkTenantConfigProviderType
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OfflineCacheRepositoryFactory : (Scope, ParametersHolder) -> OfflineCacheRepositoryType {
	/**
	 * The parameters holder is ignored. The file system manager must come from the binding
	 * qualified "multiplatform-file-system-info", so an unqualified FileSystemManagerType binding
	 * is not used here.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): OfflineCacheRepositoryType = OfflineCacheRepository(
		fileSystemManager = scope.get<FileSystemManagerType>(qualifier = named("multiplatform-file-system-info")),
		fileMetadataRepository = scope.get<FileMetadataRepositoryType>(),
		networkTenantConfigProvider = scope.get<NetworkTenantConfigProviderType>(),
		encryptionService = scope.get<EncryptionServiceType>(),
	)
}
