/*
 * Declares the advert endpoints under the adverts root: fetch one advert and its similar items,
 * page through hearted adverts overall or for one file type, count hearts per type, and heart or
 * unheart an advert. AdvertServiceInterface_ implements it. Gson handles the bodies and
 * DalrebexInterceptor runs on every request. Because it extends RestClientErrorHandling, a caller
 * can install a RestErrorHandler so that failures are reported instead of thrown.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;

import org.androidannotations.rest.spring.annotations.Delete;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(
        rootUrl = "https://homes.example/userapi/adverts",
        converters = {GsonHttpMessageConverter.class},
        interceptors = {DalrebexInterceptor.class},
        requestFactory = HttpComponentsClientHttpRequestFactory.class
)
public interface AdvertServiceInterface extends RestClientErrorHandling {

    @Get("/{id}")
    ResponseEntity<FileListResponse> getAdvertEntity(@Path String id);

    @Get("/{id}/similars")
    ResponseEntity<ResponseMessage> getSimilarFiles(@Path String id);

    // page and size are query placeholders filled from the @Path arguments. For example, 0 and 20
    // give "/hearts?page=0&size=20".
    @Get("/hearts?page={page}&size={size}")
    ResponseEntity<FileCompactListResponseList> getHeartedAdvert(@Path int page, @Path int size);

    @Get("/countHeartsByType")
    ResponseEntity<FileGroupingListResponse> getCountHeartsByType();

    @Get("/{fileType}/hearts?page={page}&size={size}")
    ResponseEntity<FileCompactListResponseList> getHeartedFilesByType(
            @Path int fileType,
            @Path int page,
            @Path int size
    );

    // Heart and unheart share one path and differ only in the HTTP method: POST adds the heart and
    // DELETE removes it.
    @Post("/{fileId}/heart")
    ResponseEntity<SuccessResponse> heartAdvert(@Path String fileId);

    @Delete("/{fileId}/heart")
    ResponseEntity<SuccessResponse> unHeartAdvert(@Path String fileId);

}
