/*
 * Loads one stream by id and hands back the repository's Single as is, so nothing runs until a
 * caller subscribes.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetStreamUseCase @Inject constructor(
    private val streamRepository: StreamRepository,
) : ParamsUseCase<GetStreamUseCase.Params, Single<StreamRealmModel>>() {

    /**
     * No caching or mapping happens here; each call goes straight to StreamRepository.getStream.
     */
    override fun buildUseCase(params: Params): Single<StreamRealmModel> =
        streamRepository.getStream(params.streamId)


    data class Params(val streamId: Int)

}
