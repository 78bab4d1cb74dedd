/*
 * Sends a contact-us message to the server as a JSON POST and returns the parsed reply. The
 * constructor sets up one RestTemplate with three pieces: Gson as its only converter, the
 * DalrebexInterceptor_ instance for the given Context as its only interceptor, and an
 * HttpComponents request factory. sendMessage then uses that template. Failures go to the error
 * handler when one has been set; otherwise they are rethrown.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.network.ContactUsMessageCreationRequest;
import ir.dalrebex.user.models.network.CreationResponse;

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

public final class ContactUsServiceInterface_ implements ContactUsServiceInterface {
    private RestTemplate restTemplate;
    private String rootUrl;
    /**
     * Null until setRestErrorHandler is called, and while it is null sendMessage rethrows failures
     * to its caller.
     */
    private RestErrorHandler restErrorHandler;

    {
        // The initializer runs before the constructor body, so restTemplate already exists when
        // the constructor configures it.
        this.rootUrl = "https://app.example/userapi/contactUsMessage";
        this.restTemplate = new RestTemplate();
    }

    public ContactUsServiceInterface_(Context context) {
        // After the defaults are cleared, Gson is the only converter, so the body is written as
        // JSON and the reply must be JSON that maps onto CreationResponse.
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
    public ResponseEntity<CreationResponse> sendMessage(ContactUsMessageCreationRequest contactUsMessageCreationRequest) {
        // Stays null if exchange fails and the handler returns without throwing; the caller then
        // receives null.
        ResponseEntity responseEntity = null;

        try {
            HttpEntity<ContactUsMessageCreationRequest> requestEntity = new HttpEntity<ContactUsMessageCreationRequest>(contactUsMessageCreationRequest);

            // Concatenating an empty string leaves rootUrl unchanged, so the message is posted to
            // the root address itself.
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
}
