/*
 * Implements AgentRateCommentInterface with its own RestTemplate. The template is limited to the
 * Gson converter, the shared DalrebexInterceptor_ and an HttpComponents request factory. The GET
 * methods expand named query placeholders from a map, while postComment sends its form as the body
 * with no URL variables. Any NestedRuntimeException is rethrown when no RestErrorHandler is set.
 * Otherwise the exception goes to the handler and the method returns null.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.comment.CommentForm;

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

public final class AgentRateCommentInterface_
        implements AgentRateCommentInterface {
    
    private RestTemplate restTemplate;
    
    private String rootUrl;
    /**
     * While this is null, failures reach the caller as exceptions. Once it is set, they reach the
     * handler and the call returns null.
     */
    private RestErrorHandler restErrorHandler;

    public AgentRateCommentInterface_(Context context) {
        this.restTemplate = new RestTemplate();
        this.rootUrl = "https://homes.example/userapi/comments";
        // Removing the default converters leaves Gson as the only body converter.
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
    public ResponseEntity<ResponseMessage> getComments(String agentId, String username) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("agentId", agentId);
        urlVariables.put("username", username);
        // Both values are expanded by name. For example, agentId "a1" and username "u" give
        // ".../comments?agentId=a1&username=u".
        String url = rootUrl.concat("?agentId={agentId}&username={username}");
        ResponseEntity<ResponseMessage> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.GET, null, ResponseMessage.class, urlVariables);
        } catch (NestedRuntimeException e) {
            // The handler path falls through to return the still-null responseEntity.
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<ResponseMessage> getComments(String agentId) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("agentId", agentId);
        // Only agentId is placed in the query, so no username filter is sent.
        String url = rootUrl.concat("?agentId={agentId}");
        ResponseEntity<ResponseMessage> responseEntity = null;
        try {
            responseEntity = restTemplate.exchange(url, HttpMethod.GET, null, ResponseMessage.class, urlVariables);
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
        }
        return responseEntity;
    }

    @Override
    public ResponseEntity<ResponseMessage> postComment(CommentForm request) {
        // Wrapping the form in an HttpEntity lets Gson write it as the POST body. No headers are
        // set here.
        HttpEntity<CommentForm> requestEntity = new HttpEntity<CommentForm>(request);
        String url = rootUrl.concat("/addComment");
        ResponseEntity<ResponseMessage> responseEntity = null;
        try {
            // The URL has no placeholders, so the overload without a variables map is used.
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
