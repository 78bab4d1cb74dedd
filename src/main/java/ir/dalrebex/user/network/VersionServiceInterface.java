/*
 * Declares the client that fetches version information for an operating-system code, reading
 * VersionResponse through Gson and sending requests through DalrebexInterceptor. Because it
 * extends RestClientErrorHandling, failures can go to a handler instead.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.network.VersionResponse;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://service.example/userapi/version",
        converters = {GsonHttpMessageConverter.class},
        interceptors = {DalrebexInterceptor.class},
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface VersionServiceInterface extends RestClientErrorHandling{

    // os is a Short placed in the path, e.g. 1 gives rootUrl + "/1".
    @Get("/{os}")
    ResponseEntity<VersionResponse> getVersion(@Path Short os);

}
