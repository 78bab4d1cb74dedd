/*
 * Runs the four search POSTs declared by SearchServiceInterface through one RestTemplate that the
 * constructor sets up. That template has Gson as its only converter, the DalrebexInterceptor_
 * instance for the Context as its only interceptor, and an HttpComponents request factory. Each
 * search wraps the query object in an HttpEntity, posts it to its own path under the root, and
 * parses the JSON reply into the declared response type. NestedRuntimeException goes to the error
 * handler when one is set; otherwise it is rethrown.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.AgentListResponseList;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;

import java.util.ArrayList;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class SearchServiceInterface_ implements SearchServiceInterface {
    private RestTemplate restTemplate;
    private String rootUrl;
    /**
     * Stays null until setRestErrorHandler is called, and while it is null all four searches
     * rethrow failures.
     */
    private RestErrorHandler restErrorHandler;

    {
        // Assigned in an initializer that runs before the constructor body, so the constructor can
        // configure restTemplate immediately.
        this.rootUrl = "https://app.example/userapi/search";
        this.restTemplate = new RestTemplate();
    }

    public SearchServiceInterface_(Context context) {
        // Clearing the defaults first leaves Gson as the only converter, so bodies go out as JSON
        // and replies must be JSON that maps onto the response class.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
        restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    @Override
    public ResponseEntity<FileCompactListResponseList> simpleSearch(OriginalFileSearchQueryRequest simpleSearchQueryRequest) {
        ResponseEntity responseEntity = null;

        try {
            // An HttpEntity with no explicit headers; the converter serializes the query object as
            // the POST body.
            HttpEntity<OriginalFileSearchQueryRequest> requestEntity = new HttpEntity<OriginalFileSearchQueryRequest>(simpleSearchQueryRequest);
            responseEntity = restTemplate.exchange(rootUrl.concat("/simple"), HttpMethod.POST, requestEntity, FileCompactListResponseList.class);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        // Null when the handler absorbed the exception without throwing.
        return (ResponseEntity<FileCompactListResponseList>)responseEntity;
    }

    @Override
    public ResponseEntity<FileCompactListResponseList> advancedSearch(OriginalFileSearchQueryRequest advancedSearchQueryRequest) {
        ResponseEntity responseEntity = null;

        try {
            HttpEntity<OriginalFileSearchQueryRequest> requestEntity = new HttpEntity<OriginalFileSearchQueryRequest>(advancedSearchQueryRequest);
            // Same body type and flow as simpleSearch; only the path /advanced differs.
            responseEntity = restTemplate.exchange(rootUrl.concat("/advanced"), HttpMethod.POST, requestEntity, FileCompactListResponseList.class);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return (ResponseEntity<FileCompactListResponseList>)responseEntity;
    }

    @Override
    public ResponseEntity<FileCompactListResponseList> agentRelatedFiles(OriginalFileSearchQueryRequest originalFileSearchQueryRequest) {
        ResponseEntity responseEntity = null;

        try {
            HttpEntity<OriginalFileSearchQueryRequest> requestEntity = new HttpEntity<OriginalFileSearchQueryRequest>(originalFileSearchQueryRequest);
            // Posted to /agentrelatedfile, and the reply is read as a file list like the other two
            // file searches.
            responseEntity = restTemplate.exchange(rootUrl.concat("/agentrelatedfile"), HttpMethod.POST, requestEntity, FileCompactListResponseList.class);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return (ResponseEntity<FileCompactListResponseList>)responseEntity;
    }

    @Override
    public ResponseEntity<AgentListResponseList> agentSearchSimple(OriginalFileSearchQueryRequest simpleSearchQueryRequest) {
        ResponseEntity responseEntity = null;

        try {
            HttpEntity<OriginalFileSearchQueryRequest> requestEntity = new HttpEntity<OriginalFileSearchQueryRequest>(simpleSearchQueryRequest);
            // The only search here whose reply is parsed as AgentListResponseList, although the
            // body type matches the file searches.
            responseEntity = restTemplate.exchange(rootUrl.concat("/agent"), HttpMethod.POST, requestEntity, AgentListResponseList.class);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        // Null when the error handler received the exception and returned normally.
        return (ResponseEntity<AgentListResponseList>)responseEntity;
    }
}
