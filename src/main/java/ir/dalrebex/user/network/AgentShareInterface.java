/*
 * Declares the REST client for the share root, with one call: postShare sends a ShareForm as a
 * JSON body in a POST to /addShare and reads a ResponseMessage. AgentShareInterface_ implements it
 * with the converter, interceptor and request factory named in the annotation.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.agentshare.ShareForm;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://property-listings.example/userapi/share",
        converters = {GsonHttpMessageConverter.class},
        interceptors = DalrebexInterceptor.class,
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface AgentShareInterface
        extends RestClientErrorHandling {

    // The path is appended to rootUrl, so the POST goes to the share root followed by /addShare.
    @Post("/addShare")
    ResponseEntity<ResponseMessage> postShare(@Body ShareForm request);

}
