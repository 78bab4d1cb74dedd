/*
 * Declares the report endpoints under the reports root: list reports for an agent and username,
 * and submit a ReportForm. AgentReportInterface_ implements it with Gson conversion and
 * DalrebexInterceptor on each request, and callers may install a RestErrorHandler.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.report.ReportForm;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(
        rootUrl = "https://homes.example/userapi/reports",
        converters = {GsonHttpMessageConverter.class},
        interceptors = {DalrebexInterceptor.class},
        requestFactory = HttpComponentsClientHttpRequestFactory.class
)
public interface AgentReportInterface extends RestClientErrorHandling {

    // Both values go into the query string. Unlike getComments, there is no overload without
    // username.
    @Get("?agentId={agentId}&username={username}")
    ResponseEntity<ResponseMessage> getReports(@Path String agentId, @Path String username);

    // The ReportForm's UUID and message are sent as the JSON body.
    @Post("/addReport")
    ResponseEntity<ResponseMessage> postReport(@Body ReportForm request);

}
