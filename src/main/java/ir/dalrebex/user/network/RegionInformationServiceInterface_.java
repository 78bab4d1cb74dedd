/*
 * Performs the region-information GET declared by RegionInformationServiceInterface. It uses a
 * RestTemplate that the constructor configures once with a Gson converter, the
 * DalrebexInterceptor_ instance for the Context, and an HttpComponents request factory. The region
 * id and media value are placed into a URL template, and the JSON reply is read into a
 * RegionInformationListResponse. A failure goes to the error handler if one is set and is rethrown
 * otherwise.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.network.RegionInformationListResponse;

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

public final class RegionInformationServiceInterface_ implements RegionInformationServiceInterface {
    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    {
        // The initializer runs before the constructor body, which is why the constructor can call
        // methods on restTemplate directly.
        this.rootUrl = "https://app.example/userapi/region-information";
        this.restTemplate = new RestTemplate();
    }

    public RegionInformationServiceInterface_(Context context) {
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
    public ResponseEntity<RegionInformationListResponse> getRegionInformation(String regionId, int media) {
        ResponseEntity responseEntity = null;

        try {
            // Each key must match a placeholder name in the template exactly. Values are looked up
            // by name, so insertion order does not matter. For example, regionId "12" with media 3
            // gives .../region-information/12?media=3.
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("regionId", regionId);
            urlVariables.put("media", media);

            // A null request entity sends the GET with no body.
            responseEntity = restTemplate.exchange(rootUrl.concat("/{regionId}?media={media}"), HttpMethod.GET, null, RegionInformationListResponse.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if(restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        // Null when the exception went to the error handler and the handler returned without
        // throwing.
        return (ResponseEntity<RegionInformationListResponse>)responseEntity;
    }
}
