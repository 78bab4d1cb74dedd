/*
 * Declares five calls on the requests root URL: a paged list, counts grouped by type, a paged list
 * for one file type, creation of a request from a RequestOnAdvertCreationRequest body, and
 * deletion by file id. The JSON converter, interceptor and request factory named in @Rest are the
 * ones RequestServiceInterface_ installs. RestClientErrorHandling adds setRestErrorHandler for
 * routing failures.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.network.CreationResponse;
import ir.dalrebex.user.models.network.DeleteRequestResponse;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.RequestOnAdvertCreationRequest;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Delete;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://app.example/userapi/requests",
        converters = GsonHttpMessageConverter.class,
        interceptors = DalrebexInterceptor.class,
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface RequestServiceInterface extends RestClientErrorHandling {
    @Get("/page={page}&size={size}")
    ResponseEntity<FileCompactListResponseList> getRequests(@Path int page, @Path int size);

    /**
     * Takes no parameters; the reply groups counts by type into a FileGroupingListResponse.
     */
    @Get("/countByType")
    ResponseEntity<FileGroupingListResponse> getCountRequestsByType();

    /**
     * This overload shares its name with the count call but returns one page of files of the given
     * type. For example, type 1, page 0 and size 10 give /1?page=0&size=10.
     */
    @Get("/{fileType}?page={page}&size={size}")
    ResponseEntity<FileCompactListResponseList> getCountRequestsByType(@Path int fileType, @Path int page, @Path int size);

    /**
     * An empty path posts to the root URL itself, and the body is serialized to JSON by the Gson
     * converter.
     */
    @Post("")
    ResponseEntity<CreationResponse> createRequest(@Body RequestOnAdvertCreationRequest requestCreationRequest);

    /**
     * The file id fills the single path segment after the root, and the reply is read into
     * DeleteRequestResponse.
     */
    @Delete("/{fileId}")
    ResponseEntity<DeleteRequestResponse> removeRequest(@Path String fileId);
}
