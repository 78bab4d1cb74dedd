/*
 * Implements the login and logout calls on one RestTemplate built in the constructor, with Gson as
 * its only converter and DalrebexInterceptor_ adding headers. Both methods POST to the auth root
 * and share one failure path: a NestedRuntimeException goes to the handler from
 * setRestErrorHandler and the method returns null, or it is rethrown when no handler is set. The
 * interceptor reads login state on each request, so either call sends the stored token only if
 * IS_LOGGED_IN is set at that moment.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.network.AuthenticationResponse;
import ir.dalrebex.user.models.network.LoginRequest;

import java.util.ArrayList;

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

public final class AuthenticationServiceInterface_
        implements AuthenticationServiceInterface {

    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public AuthenticationServiceInterface_(Context context) {
        this.rootUrl = "https://property-listings.example/userapi/auth";
        this.restTemplate = new RestTemplate();
        this.restTemplate.getMessageConverters().clear();
        // Gson is the only converter, so LoginRequest is written as JSON and
        // AuthenticationResponse is parsed from JSON.
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        this.restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    }

    /**
     * The handler is only stored here; passing null makes later failures rethrow again.
     */
    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Post method to login user
     *
     * @param loginRequest request form
     * @return {@link ResponseEntity} token
     */
    @Override
    public ResponseEntity<AuthenticationResponse> login(LoginRequest loginRequest) {
        try {
            HttpEntity<LoginRequest> requestEntity = new HttpEntity<LoginRequest>(loginRequest);
            // The path is fixed, so no URI variables are passed; the token for a successful login
            // comes back in the AuthenticationResponse body.
            return restTemplate.exchange(rootUrl+"/login", HttpMethod.POST, requestEntity, AuthenticationResponse.class);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        // Example: a 401 while IS_LOGGED_IN is true makes DalrebexErrorHandler clear the session
        // and return, so login returns null here.
        return null;
    }

    /**
     * Post method to logout user
     *
     * @return {@link ResponseEntity<Void>} empty response on success
     */
    @Override
    public ResponseEntity<Void> logout() {
        try {
            // An empty form map is sent as the POST body; the request carries no data of its own,
            // only the headers the interceptor adds.
            MultiValueMap<String, Object> form = new LinkedMultiValueMap<String, Object>();
            HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(form);
            // Void.class means the response body is not read, so the result carries only status
            // and headers.
            return restTemplate.exchange(rootUrl+"/logout", HttpMethod.POST, requestEntity, Void.class);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

}
