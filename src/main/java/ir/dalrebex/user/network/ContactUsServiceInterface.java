/*
 * Declares the REST client for contact-us messages: sendMessage writes a
 * ContactUsMessageCreationRequest as the JSON body of a POST and reads a CreationResponse.
 * Requests pass through DalrebexInterceptor, so they carry the device headers and, when logged in,
 * the token header.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.network.ContactUsMessageCreationRequest;
import ir.dalrebex.user.models.network.CreationResponse;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * sendMessage uses an empty path, so the message is posted to rootUrl itself.
 */
@Rest(rootUrl = "https://property-listings.example/userapi/contactUsMessage",
        converters = {GsonHttpMessageConverter.class},
        interceptors = DalrebexInterceptor.class,
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface ContactUsServiceInterface
		extends RestClientErrorHandling {

    /**
     * Sends ContactUs message
     *
     * @param contactUsMessageCreationRequest the contactUsMessageCreationRequest
     * @return the creation response
     */
    @Post("")
    ResponseEntity<CreationResponse> sendMessage(@Body ContactUsMessageCreationRequest contactUsMessageCreationRequest);

}
