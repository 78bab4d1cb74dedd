/*
 * Declares the REST client for the cities root, with one GET that returns the regions as a
 * ResponseMessage. CityServiceInterface_ implements it with the settings in the annotation.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.ResponseMessage;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * getRegions uses an empty path, so its GET goes to rootUrl itself.
 */
@Rest(rootUrl = "https://property-listings.example/userapi/cities",
        converters = {GsonHttpMessageConverter.class},
        interceptors = DalrebexInterceptor.class,
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface CityServiceInterface
		extends RestClientErrorHandling {

    /**
     * Gets all regions
     *
     * @return the regions
     */
    @Get("")
    ResponseEntity<ResponseMessage> getRegions();

}
