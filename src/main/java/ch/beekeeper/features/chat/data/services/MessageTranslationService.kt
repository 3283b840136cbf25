package ch.beekeeper.features.chat.data.services

import ch.beekeeper.features.chat.data.dtos.ConsentDTO
import ch.beekeeper.features.chat.data.dtos.MessageTranslationDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface MessageTranslationService {

    @GET("chats/groups/{$PATH_GROUP_ID}/messages/{$PATH_MESSAGE_ID}/translation")
    fun getTranslationForGroupMessage(
        @Path(PATH_GROUP_ID) groupId: String,
        @Path(PATH_MESSAGE_ID) messageId: String,
    ): Call<MessageTranslationDTO>

    @GET("chats/users/{$PATH_USER_ID}/messages/{$PATH_MESSAGE_ID}/translation")
    fun getTranslationForOneOnOneChatMessage(
        @Path(PATH_USER_ID) userId: String,
        @Path(PATH_MESSAGE_ID) messageId: String,
    ): Call<MessageTranslationDTO>

    @POST("users/me/consents")
    fun consent(@Body payload: ConsentDTO): Call<Unit>

    companion object {
        private const val PATH_GROUP_ID = "groupId"
        private const val PATH_USER_ID = "userId"
        private const val PATH_MESSAGE_ID = "messageId"
    }
}
