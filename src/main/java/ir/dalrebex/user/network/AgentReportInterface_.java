/*
 * Implements AgentReportInterface over a RestTemplate set up in the constructor with only the Gson
 * converter, the shared DalrebexInterceptor_ and an HttpComponents request factory. getReports
 * fills named query placeholders from a map, and postReport posts the form as the body. A
 * NestedRuntimeException is rethrown without a RestErrorHandler. With a handler, the exception is
 * passed on and null is returned.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.report.ReportForm;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class AgentReportInterface_
        implements AgentReportInterface {
    
    private RestTemplate restTemplate;
    
    private String rootUrl;
    /**
     * Set only through setRestErrorHandler, and it decides whether failures throw or return null.
     */
    private RestErrorHandler restErrorHandler;

    public AgentReportInterface_(Context context) {
        this.restTemplate = new RestTemplate();
        this.rootUrl = "https://homes.example/userapi/reports";
        // After clearing, Gson alone reads and writes bodies.
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        this.restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    @Override
    public ResponseEntity<ResponseMessage> getReports(String agentId, String username) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("agentId", agentId);
        urlVariables.put("username", username);
        // Placeholders are expanded by name. For example, agentId "7" and username "bob" give
        // ".../reports?agentId=7&username=bob".
        String url = rootUrl.concat("?agentId={agentId}&username={username}");
        ResponseEntity<ResponseMessage> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.GET, null, ResponseMessage.class, urlVariables);
        } catch (NestedRuntimeException e) {
            // Without a handler the caller sees the exception. With one, the method continues and
            // returns null.
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<ResponseMessage> postReport(ReportForm request) {
        // The ReportForm becomes the POST body through Gson, and no URL variables are needed.
        HttpEntity<ReportForm> requestEntity = new HttpEntity<ReportForm>(request);
        String url = rootUrl.concat("/addReport");
        ResponseEntity<ResponseMessage> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResponseMessage.class);
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

}
