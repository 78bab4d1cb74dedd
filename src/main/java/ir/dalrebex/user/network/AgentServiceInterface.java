/*
 * Declares the agent endpoints under the agents root. They fetch one agent or the hearted agents,
 * page through an agent's files overall or by type, and count an agent's files per type. They also
 * read the agent's rate and the rate given by the current request's user, heart or unheart an
 * agent, and submit a rating. Like the other service interfaces, it uses the Gson converter and
 * DalrebexInterceptor on every request, and it extends RestClientErrorHandling so failures can go
 * to a handler.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.AgentListResponseList;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.AgentRateByUserResponse;
import ir.dalrebex.user.models.network.AgentRateRequest;
import ir.dalrebex.user.models.network.AgentRateResponse;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Delete;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(
        rootUrl = "https://homes.example/userapi/agents",
        converters = {GsonHttpMessageConverter.class},
        interceptors = {DalrebexInterceptor.class},
        requestFactory = HttpComponentsClientHttpRequestFactory.class
)
public interface AgentServiceInterface extends RestClientErrorHandling {

    @Get("/{agentId}")
    ResponseEntity<AgentListResponse> getAgent(@Path String agentId);

    // page and size are query placeholders supplied through @Path, and the result is one page of
    // agents.
    @Get("/hearts?page={page}&size={size}")
    ResponseEntity<AgentListResponseList> getHeartedAgent(@Path int page, @Path int size);

    @Get("/{agentId}/files?page={page}&size={size}")
    ResponseEntity<FileCompactListResponseList> getAgentFiles(
            @Path String agentId,
            @Path int page,
            @Path int size
    );

    // agentId and fileType are path segments and the paging values are query parameters. For
    // example, "9", 2, 0 and 20 give ".../agents/9/files/2?page=0&size=20".
    @Get("/{agentId}/files/{fileType}?page={page}&size={size}")
    ResponseEntity<FileCompactListResponseList> getAgentFilesByFileType(
            @Path String agentId,
            @Path int fileType,
            @Path int page,
            @Path int size
    );

    @Get("/{agentId}/countFilesByType")
    ResponseEntity<FileGroupingListResponse> getAgentCountFilesByType(@Path String agentId);

    @Get("/{agentId}/rate")
    ResponseEntity<AgentRateResponse> getAgentRate(@Path String agentId);

    // Only the agentId is sent. Which user's rating comes back is not set by any argument here.
    @Get("/{agentId}/rateByUser")
    ResponseEntity<AgentRateByUserResponse> getAgentRateByUser(@Path String agentId);

    // The agent heart path is "/{agentId}/hearts", while adverts use "/{fileId}/heart". POST adds
    // the heart and DELETE on the same path removes it.
    @Post("/{agentId}/hearts")
    ResponseEntity<SuccessResponse> heartAgent(@Path String agentId);

    @Delete("/{agentId}/hearts")
    ResponseEntity<SuccessResponse> unHeartAgent(@Path String agentId);

    // agentId fills the path and the AgentRateRequest is sent as the JSON body. The reply has the
    // same type as getAgentRate.
    @Post("/{agentId}/rate")
    ResponseEntity<AgentRateResponse> rateAgent(@Path String agentId, @Body AgentRateRequest body);

}
