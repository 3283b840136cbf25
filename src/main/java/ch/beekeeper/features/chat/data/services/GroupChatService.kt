/*
 * Declares the Retrofit endpoints for group chats: listing chats by id, creating and updating a
 * chat, and listing, adding, updating and removing its members. Retrofit builds the implementation
 * from these annotations, and each method returns an unexecuted Call that the caller runs. Path
 * and query names come from the companion constants, so each URL placeholder and its matching
 * parameter annotation share one value.
 */
package ch.beekeeper.features.chat.data.services

import ch.beekeeper.features.chat.data.dtos.CreateGroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMembersDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatsDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupChatService {

    /**
     * The ids arrive as one comma-separated string built by the caller. Retrofit leaves out a
     * header whose value is null, so the default sends no READ_TIMEOUT header.
     */
    @GET("chats/groups")
    fun getGroupChats(
        @Query(
            value = QUERY_GROUP_CHAT_IDS
        ) groupChatIds: String,
        @Header("READ_TIMEOUT") readTimeoutMs: Long? = null
    ): Call<GroupChatsDTO>

    @POST("chats/groups")
    fun createGroupChat(@Body payload: CreateGroupChatDTO): Call<GroupChatDTO>

    @PUT("chats/groups/{${PATH_GROUP_CHAT_ID}}")
    fun updateGroupChat(
        @Path(PATH_GROUP_CHAT_ID) groupChatId: String,
        @Body payload: GroupChatDTO,
    ): Call<GroupChatDTO>

    @GET("chats/groups/{${PATH_GROUP_CHAT_ID}}/members")
    fun getGroupChatMembers(
        @Path(value = PATH_GROUP_CHAT_ID) groupChatId: String,
    ): Call<GroupChatMembersDTO>

    @POST("chats/groups/{${PATH_GROUP_CHAT_ID}}/members")
    fun addGroupChatMember(
        @Path(value = PATH_GROUP_CHAT_ID) groupChatId: String,
        @Body payload: GroupChatMemberDTO,
    ): Call<GroupChatMemberDTO>

    @PUT("chats/groups/{${PATH_GROUP_CHAT_ID}}/members/{${PATH_USER_ID}}")
    fun updateGroupChatMember(
        @Path(value = PATH_GROUP_CHAT_ID) groupChatId: String,
        @Path(value = PATH_USER_ID) userId: String,
        @Body payload: GroupChatMemberDTO,
    ): Call<GroupChatMemberDTO>

    @DELETE("chats/groups/{${PATH_GROUP_CHAT_ID}}/members/{${PATH_USER_ID}}")
    fun removeGroupChatMember(
        @Path(value = PATH_GROUP_CHAT_ID) groupChatId: String,
        @Path(value = PATH_USER_ID) userId: String,
    ): Call<Unit>

    companion object {

        // Annotation arguments must be compile-time constants, which is why these are const val
        // rather than plain vals.
        private const val QUERY_GROUP_CHAT_IDS = "ids"

        private const val PATH_GROUP_CHAT_ID = "groupChatId"
        private const val PATH_USER_ID = "userId"
    }
}
