/*
 * Declares four POST searches on the search root URL, each sending an
 * OriginalFileSearchQueryRequest as a JSON body. The simple, advanced and agent-related file
 * searches reply with a FileCompactListResponseList, while the agent search replies with an
 * AgentListResponseList. RestClientErrorHandling adds the setter for an error handler.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.AgentListResponseList;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://app.example/userapi/search",
        converters = GsonHttpMessageConverter.class,
        interceptors = DalrebexInterceptor.class,
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface SearchServiceInterface extends RestClientErrorHandling {
    @Post("/simple")
    ResponseEntity<FileCompactListResponseList> simpleSearch(@Body OriginalFileSearchQueryRequest simpleSearchQueryRequest);

    @Post("/advanced")
    ResponseEntity<FileCompactListResponseList> advancedSearch(@Body OriginalFileSearchQueryRequest advancedSearchQueryRequest);

    /**
     * Uses the same request type as the other file searches, so only the server path distinguishes
     * it.
     */
    @Post("/agentrelatedfile")
    ResponseEntity<FileCompactListResponseList> agentRelatedFiles(@Body OriginalFileSearchQueryRequest originalFileSearchQueryRequest);

    /**
     * Takes the same request type as the file searches, but its reply is read into
     * AgentListResponseList.
     */
    @Post("/agent")
    ResponseEntity<AgentListResponseList> agentSearchSimple(@Body OriginalFileSearchQueryRequest simpleSearchQueryRequest);
}
