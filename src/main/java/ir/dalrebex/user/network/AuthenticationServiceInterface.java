package ir.dalrebex.user.network;

import ir.dalrebex.user.models.network.AuthenticationResponse;
import ir.dalrebex.user.models.network.LoginRequest;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * Login and logout against the auth root. Login also passes through DalrebexInterceptor, so it
 * carries the device headers, plus the token header if IS_LOGGED_IN is still set.
 */
@Rest(rootUrl = "https://property-listings.example/userapi/auth",
        converters = {GsonHttpMessageConverter.class},
        interceptors = DalrebexInterceptor.class,
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface AuthenticationServiceInterface
        extends RestClientErrorHandling {

    /**
     * Post method to login user
     *
     * @param loginRequest request form
     * @return {@link ResponseEntity} token
     */
    @Post("/login")
    ResponseEntity<AuthenticationResponse> login(@Body LoginRequest loginRequest);

    /**
     * Post method to logout user
     *
     * @return {@link ResponseEntity<Void>} empty response on success
     */
    @Post("/logout")
    ResponseEntity<Void> logout();

}
