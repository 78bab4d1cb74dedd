/*
 * Performs the five request-related HTTP calls declared by RequestServiceInterface over one
 * RestTemplate built in the constructor. That template uses a Gson converter, the
 * DalrebexInterceptor_ instance for the Context, and an HttpComponents request factory. The GET
 * and DELETE calls fill URL templates from a name-to-value map, while the create call posts its
 * argument as a JSON body. Each method catches NestedRuntimeException and passes it to the error
 * handler if one is set, or rethrows it.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.network.CreationResponse;
import ir.dalrebex.user.models.network.DeleteRequestResponse;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.RequestOnAdvertCreationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class RequestServiceInterface_ implements RequestServiceInterface {
    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    {
        // The initializer runs before the constructor body, so restTemplate is already created
        // when the constructor replaces its converters, interceptors and request factory.
        this.rootUrl = "https://app.example/userapi/requests";
        this.restTemplate = new RestTemplate();
    }

    public RequestServiceInterface_(Context context) {
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        this.restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    }

    /**
     * Once a handler is set, failures in all five calls are passed to it instead of being rethrown
     * here, and the call then returns null unless the handler throws.
     */
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    public ResponseEntity<FileCompactListResponseList> getRequests(int page, int size) {
        ResponseEntity responseEntity = null;

        try {
            // HashMap order does not matter because each value is looked up by placeholder name.
            // Page 2 and size 10 fill {page} and {size}.
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("size", size);
            urlVariables.put("page", page);

            responseEntity =  this.restTemplate.exchange(this.rootUrl.concat("/page={page}&size={size}"), HttpMethod.GET, null, FileCompactListResponseList.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        // Null when the error handler received the exception and returned normally.
        return (ResponseEntity<FileCompactListResponseList>)responseEntity;
    }

    public ResponseEntity<FileGroupingListResponse> getCountRequestsByType() {
        ResponseEntity responseEntity = null;

        try {
            // The template has no placeholders, so the exchange overload without a variables map
            // is used.
            responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/countByType"), HttpMethod.GET, null, FileGroupingListResponse.class);
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return (ResponseEntity<FileGroupingListResponse>)responseEntity;
    }

    public ResponseEntity<FileCompactListResponseList> getCountRequestsByType(int fileType, int page, int size) {
        ResponseEntity responseEntity = null;

        try {
            Map<String,Object> urlVariables = new HashMap<>();
            urlVariables.put("size", size);
            urlVariables.put("page", page);
            // For fileType 1, page 0 and size 10, the URL becomes .../requests/1?page=0&size=10.
            urlVariables.put("fileType", fileType);

            responseEntity = restTemplate.exchange(rootUrl.concat("/{fileType}?page={page}&size={size}"), HttpMethod.GET, null, FileCompactListResponseList.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return (ResponseEntity<FileCompactListResponseList>)responseEntity;
    }

    public ResponseEntity<CreationResponse> createRequest(RequestOnAdvertCreationRequest requestCreationRequest) {
        ResponseEntity responseEntity = null;

        try {
            // The body is wrapped without explicit headers, and the Gson converter writes it as
            // JSON.
            HttpEntity<RequestOnAdvertCreationRequest> requestEntity = new HttpEntity<RequestOnAdvertCreationRequest>(requestCreationRequest);
            // Concatenating an empty string leaves rootUrl unchanged, so the POST targets the root
            // address.
            responseEntity = restTemplate.exchange(rootUrl.concat(""), HttpMethod.POST, requestEntity, CreationResponse.class);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return (ResponseEntity<CreationResponse>)responseEntity;
    }

    public ResponseEntity<DeleteRequestResponse> removeRequest(String fileId) {
        ResponseEntity responseEntity = null;

        try {
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("fileId", fileId);

            // A DELETE with a null entity sends no body. For example, fileId "abc" targets
            // .../requests/abc.
            responseEntity = restTemplate.exchange(rootUrl.concat("/{fileId}"), HttpMethod.DELETE, null, DeleteRequestResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        // Null when a set handler absorbed the failure.
        return (ResponseEntity<DeleteRequestResponse>)responseEntity;
    }
}
