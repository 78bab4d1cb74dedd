/*
 * Carries out the four region GET requests declared by RegionServiceInterface over one shared
 * RestTemplate. The constructor leaves Gson as the only converter, installs the
 * DalrebexInterceptor_ instance for the Context as the only interceptor, and switches to an
 * HttpComponents request factory. As a result, every request below passes through that interceptor
 * and has its JSON reply parsed into the method's response type. Each method builds a
 * name-to-value map for its URL template and calls exchange. Any NestedRuntimeException goes to
 * the error handler when one is set.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.network.RegionBoundaryPointsResponse;
import ir.dalrebex.user.models.network.RegionInfoResponse;
import ir.dalrebex.user.models.network.RegionListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class RegionServiceInterface_ implements RegionServiceInterface {
    private RestTemplate restTemplate;
    private String rootUrl;
    /**
     * Shared by all four methods, and while it is null every failure is rethrown to the caller.
     */
    private RestErrorHandler restErrorHandler;

    {
        // Set in an initializer that runs before the constructor body, so restTemplate is non-null
        // when the constructor configures it.
        this.rootUrl = "https://app.example/userapi/regions";
        this.restTemplate = new RestTemplate();
    }

    public RegionServiceInterface_(Context context) {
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
    public ResponseEntity<RegionListResponse> getRegions(String title, boolean isIncludeLevel2, boolean isLimitToLevel2) {
        ResponseEntity responseEntity = null;

        try {
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            // The booleans expand to "true" or "false". For title "abc" with true and false, the
            // URL ends with /search?title=abc&includeLevel2=true&limitToLevel2=false.
            urlVariables.put("isIncludeLevel2", isIncludeLevel2);
            urlVariables.put("isLimitToLevel2", isLimitToLevel2);
            urlVariables.put("title", title);

            responseEntity = restTemplate.exchange(rootUrl.concat("/search?title={title}&includeLevel2={isIncludeLevel2}&limitToLevel2={isLimitToLevel2}"), HttpMethod.GET, null, RegionListResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        // If the handler absorbed the exception, responseEntity is still null and null is
        // returned.
        return (ResponseEntity<RegionListResponse>)responseEntity;
    }

    @Override
    public ResponseEntity<RegionInfoResponse> getRegionInfo(String regionId) {
        ResponseEntity responseEntity = null;

        try {
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            // For regionId "7" the request goes to .../regions/7, while getRegionBoundaryPoints
            // adds /boundaryPoints after the same id.
            urlVariables.put("regionId", regionId);

            responseEntity = restTemplate.exchange(rootUrl.concat("/{regionId}"), HttpMethod.GET, null, RegionInfoResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return (ResponseEntity<RegionInfoResponse>)responseEntity;
    }

    @Override
    public ResponseEntity<RegionBoundaryPointsResponse> getRegionBoundaryPoints(String regionId) {
        ResponseEntity responseEntity = null;

        try {
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("regionId", regionId);

            // Returns the same response type as getRegionBoundaryPointsByPoint, but selects the
            // region by id instead of by a point it contains.
            responseEntity =restTemplate.exchange(rootUrl.concat("/{regionId}/boundaryPoints"), HttpMethod.GET,  null, RegionBoundaryPointsResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return (ResponseEntity<RegionBoundaryPointsResponse>)responseEntity;
    }

    @Override
    public ResponseEntity<RegionBoundaryPointsResponse> getRegionBoundaryPointsByPoint(int level, double latitude, double longitude) {
        ResponseEntity responseEntity = null;

        try {
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            // Numbers expand through their string form. For example, level 2, latitude 35.5 and
            // longitude 51.25 give /boundaryPoints/contains?level=2&latitude=35.5&longitude=51.25.
            urlVariables.put("level", level);
            urlVariables.put("latitude", latitude);
            urlVariables.put("longitude", longitude);

            responseEntity = restTemplate.exchange(rootUrl.concat("/boundaryPoints/contains?level={level}&latitude={latitude}&longitude={longitude}"), HttpMethod.GET, null, RegionBoundaryPointsResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        // Null when a set error handler absorbed the failure.
        return (ResponseEntity<RegionBoundaryPointsResponse>)responseEntity;
    }
}
