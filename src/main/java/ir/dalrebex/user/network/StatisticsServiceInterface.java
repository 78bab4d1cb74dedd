/*
 * Declares the client for price-trend data: one GET per region, with the JSON reply read into
 * PriceTrendListResponse through Gson and each request passed through DalrebexInterceptor.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.network.PriceTrendListResponse;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://www.service.example/panel/api/user-service/price-trend",
        converters = {GsonHttpMessageConverter.class},
        interceptors = {DalrebexInterceptor.class},
        requestFactory = HttpComponentsClientHttpRequestFactory.class
)
public interface StatisticsServiceInterface {

    // regionId fills the {regionId} segment after rootUrl. This interface does not extend
    // RestClientErrorHandling, so failures reach the caller as exceptions, never as a null result.
    @Get("/{regionId}")
    ResponseEntity<PriceTrendListResponse> getStatisticsInfo(@Path String regionId);

}
