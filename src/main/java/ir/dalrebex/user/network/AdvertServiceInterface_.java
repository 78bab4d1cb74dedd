/*
 * Implements AdvertServiceInterface with one Spring RestTemplate per instance. The template uses
 * only the Gson converter, the shared DalrebexInterceptor_ instance and an HttpComponents request
 * factory. Each method builds a URL template from rootUrl and fills its placeholders by name from
 * a map. It then calls exchange() and returns the ResponseEntity. Spring's NestedRuntimeException
 * failures are rethrown when no RestErrorHandler is set. Otherwise they go to the handler and the
 * method returns null, so callers that install a handler must check for null.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class AdvertServiceInterface_
        implements AdvertServiceInterface {
    
    /**
     * Built in the constructor and reused by every call. Its converters and interceptors are
     * changed only there.
     */
    private RestTemplate restTemplate;
    
    private String rootUrl;
    /**
     * Stays null until setRestErrorHandler is called, and while it is null every request failure
     * propagates to the caller.
     */
    private RestErrorHandler restErrorHandler;

    public AdvertServiceInterface_(Context context) {
        this.restTemplate = new RestTemplate();
        this.rootUrl = "https://homes.example/userapi/adverts";
        // Clearing the default converters leaves Gson as the only converter for request and
        // response bodies.
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        // The interceptor comes from DalrebexInterceptor_.getInstance_(context) rather than being
        // constructed here.
        this.restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    @Override
    public ResponseEntity<FileListResponse> getAdvertEntity(String id) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("id", id);
        String url = rootUrl.concat("/{id}");
        ResponseEntity<FileListResponse> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.GET, null, FileListResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            // With no handler the exception is rethrown. With a handler the exception is reported
            // and responseEntity stays null.
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<ResponseMessage> getSimilarFiles(String id) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("id", id);
        String url = rootUrl.concat("/{id}/similars");
        ResponseEntity<ResponseMessage> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.GET, null, ResponseMessage.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<FileCompactListResponseList> getHeartedAdvert(int page, int size) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("size", size);
        urlVariables.put("page", page);
        // Placeholders are matched by name, so the order of the map puts does not matter. For
        // example, page 1 and size 10 expand to ".../adverts/hearts?page=1&size=10".
        String url = rootUrl.concat("/hearts?page={page}&size={size}");
        ResponseEntity<FileCompactListResponseList> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.GET, null, FileCompactListResponseList.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<FileGroupingListResponse> getCountHeartsByType() {
        String url = rootUrl.concat("/countHeartsByType");
        ResponseEntity<FileGroupingListResponse> responseEntity = null;
        try {
            // The URL has no placeholders, so the exchange overload without URL variables is used.
            responseEntity = restTemplate.exchange(url, HttpMethod.GET, null, FileGroupingListResponse.class);
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<FileCompactListResponseList> getHeartedFilesByType(int fileType, int page, int size) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("size", size);
        urlVariables.put("page", page);
        urlVariables.put("fileType", fileType);
        // fileType becomes a path segment. For example, 3, 0 and 20 give
        // ".../adverts/3/hearts?page=0&size=20".
        String url = rootUrl.concat("/{fileType}/hearts?page={page}&size={size}");
        ResponseEntity<FileCompactListResponseList> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.GET, null, FileCompactListResponseList.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<SuccessResponse> heartAdvert(String fileId) {
        // POST sends an empty map as the request entity instead of null. Gson is the only
        // converter that serializes it.
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<String, Object>();
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(parts);
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("fileId", fileId);
        String url = rootUrl.concat("/{fileId}/heart");
        ResponseEntity<SuccessResponse> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, SuccessResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<SuccessResponse> unHeartAdvert(String fileId) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("fileId", fileId);
        String url = rootUrl.concat("/{fileId}/heart");
        ResponseEntity<SuccessResponse> responseEntity = null;
        try {
            // DELETE targets the same path as heartAdvert and sends no request entity.
            responseEntity = restTemplate.exchange(url, HttpMethod.DELETE, null, SuccessResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

}
