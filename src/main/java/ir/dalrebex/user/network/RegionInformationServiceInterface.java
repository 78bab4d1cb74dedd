/*
 * Declares the region-information lookup as a GET on the root URL. The request adds the region id
 * as a path segment and the media number as a query value, and the JSON reply is read into a
 * RegionInformationListResponse. The @Rest settings name the converter, interceptor and request
 * factory that RegionInformationServiceInterface_ installs in its constructor.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.network.RegionInformationListResponse;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://app.example/userapi/region-information",
        converters = GsonHttpMessageConverter.class,
        interceptors = DalrebexInterceptor.class,
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface RegionInformationServiceInterface extends RestClientErrorHandling {

    @Get("/{regionId}?media={media}")
    ResponseEntity<RegionInformationListResponse> getRegionInformation(@Path String regionId , @Path int media);
}
