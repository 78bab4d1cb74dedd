/*
 * Declares four GET lookups on the regions root URL. They cover a title search with two level-2
 * flags, details for one region id, the boundary points of that region, and the boundary points of
 * the region at a given level that contains a latitude/longitude point. Each @Path parameter fills
 * the placeholder of the same name, and the JSON reply is read into the declared response type.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.network.RegionBoundaryPointsResponse;
import ir.dalrebex.user.models.network.RegionInfoResponse;
import ir.dalrebex.user.models.network.RegionListResponse;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://app.example/userapi/regions",
        converters = GsonHttpMessageConverter.class,
        interceptors = DalrebexInterceptor.class,
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface RegionServiceInterface extends RestClientErrorHandling {
    /**
     * The placeholder names differ from the query keys: {isIncludeLevel2} fills includeLevel2 and
     * {isLimitToLevel2} fills limitToLevel2.
     */
    @Get("/search?title={title}&includeLevel2={isIncludeLevel2}&limitToLevel2={isLimitToLevel2}")
    ResponseEntity<RegionListResponse> getRegions(@Path String title, @Path boolean isIncludeLevel2, @Path boolean isLimitToLevel2);

    @Get("/{regionId}")
    ResponseEntity<RegionInfoResponse> getRegionInfo(@Path String regionId);

    @Get("/{regionId}/boundaryPoints")
    ResponseEntity<RegionBoundaryPointsResponse> getRegionBoundaryPoints(@Path String regionId);


    /**
     * The doubles appear as their decimal text, so latitude 35.5 becomes latitude=35.5.
     */
    @Get("/boundaryPoints/contains?level={level}&latitude={latitude}&longitude={longitude}")
    ResponseEntity<RegionBoundaryPointsResponse> getRegionBoundaryPointsByPoint(@Path int level, @Path double latitude, @Path double longitude);
}
