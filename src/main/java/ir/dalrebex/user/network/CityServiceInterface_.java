/*
 * Implements CityServiceInterface with a RestTemplate set up in the constructor and one call,
 * getRegions, which sends a GET to the cities root. Errors go to the handler from
 * setRestErrorHandler, after which getRegions returns null, or are rethrown when no handler is
 * set.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.ResponseMessage;

import java.util.ArrayList;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class CityServiceInterface_
        implements CityServiceInterface {

    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public CityServiceInterface_(Context context) {
        this.rootUrl = "https://property-listings.example/userapi/cities";
        this.restTemplate = new RestTemplate();
        // Gson becomes the only converter, so the ResponseMessage reply must be JSON.
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        this.restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Gets all regions
     *
     * @return the regions
     */
    @Override
    public ResponseEntity<ResponseMessage> getRegions() {
        try {
            // rootUrl+"" is the root URL unchanged; the null request entity sends a GET with no
            // body, and its headers come only from the interceptor.
            return restTemplate.exchange(rootUrl+"", HttpMethod.GET, null, ResponseMessage.class);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        // Returned only after the handler dealt with the failure without throwing, so callers must
        // check for null.
        return null;
    }

}
