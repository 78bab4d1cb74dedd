/*
 * Implements AgentShareInterface on a Spring RestTemplate. The constructor fixes the root URL,
 * JSON conversion, header interceptor and HTTP factory, and postShare sends one POST. Failures go
 * to the handler given to setRestErrorHandler, or are rethrown when none is set, so the handler
 * must be set before postShare if failures should be handled rather than thrown.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.agentshare.ShareForm;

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

public final class AgentShareInterface_
        implements AgentShareInterface {

    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public AgentShareInterface_(Context context) {
        this.rootUrl = "https://property-listings.example/userapi/share";
        this.restTemplate = new RestTemplate();
        // Clearing the default converters first leaves Gson as the only one, so the ShareForm is
        // written as JSON and the reply is read as JSON.
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        // Each client gets its own DalrebexInterceptor_, which adds the device headers and, when
        // logged in, the token header to every request.
        this.restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Add agent share
     *
     * @param request server request
     * @return the response message
     */
    @Override
    public ResponseEntity<ResponseMessage> postShare(ShareForm request) {
        try {
            HttpEntity<ShareForm> requestEntity = new HttpEntity<ShareForm>(request);
            return restTemplate.exchange(rootUrl+"/addShare", HttpMethod.POST, requestEntity, ResponseMessage.class);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        // Reached only when the handler returned without throwing.
        return null;
    }

}
