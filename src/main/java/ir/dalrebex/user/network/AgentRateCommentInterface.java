/*
 * Declares the comment endpoints under the comments root. Comments can be listed for an agent,
 * optionally narrowed by a username query value, and a new comment can be posted as a CommentForm
 * body. AgentRateCommentInterface_ implements it with Gson conversion and DalrebexInterceptor on
 * each request.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.comment.CommentForm;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(
        rootUrl = "https://homes.example/userapi/comments",
        converters = {GsonHttpMessageConverter.class},
        interceptors = {DalrebexInterceptor.class},
        requestFactory = HttpComponentsClientHttpRequestFactory.class
)
public interface AgentRateCommentInterface extends RestClientErrorHandling {

    // Both getComments overloads hit the same path. This one sends only agentId, and the other
    // also adds a username query parameter.
    @Get("?agentId={agentId}")
    ResponseEntity<ResponseMessage> getComments(@Path String agentId);

    @Get("?agentId={agentId}&username={username}")
    ResponseEntity<ResponseMessage> getComments(@Path String agentId, @Path String username);

    // The CommentForm is sent as the JSON request body, and the reply is read as a
    // ResponseMessage.
    @Post("/addComment")
    ResponseEntity<ResponseMessage> postComment(@Body CommentForm request);

}
