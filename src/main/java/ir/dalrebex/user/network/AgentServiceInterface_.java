package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.AgentListResponseList;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.AgentRateByUserResponse;
import ir.dalrebex.user.models.network.AgentRateRequest;
import ir.dalrebex.user.models.network.AgentRateResponse;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Client for the agents endpoints, built on one RestTemplate. Every call follows the same failure
 * rule. A NestedRuntimeException goes to the error handler when one is set, and is rethrown
 * otherwise. When the handler returns without throwing, the method returns null, so callers must
 * null-check the result.
 */
public final class AgentServiceInterface_
        implements AgentServiceInterface {

    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    /**
     * Only the Gson converter is kept, so every request and response body goes through Gson. Each
     * request also passes through DalrebexInterceptor_, which adds the device and token headers.
     */
    public AgentServiceInterface_(Context context) {
        this.rootUrl = "https://property-listings.example/userapi/agents";
        this.restTemplate = new RestTemplate();
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A fresh mutable list is installed so the interceptor can be appended to it in the next
        // step.
        this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        this.restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    }

    /**
     * Null, the initial value, means failures are rethrown to the caller instead of handled.
     */
    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Gets the uploaded {@link ir.dalrebex.user.models.network.FileCompact file}s for the specified agent
     *
     * @param agentId the agent id
     * @param page the page number
     * @param size the page size
     * @return the list of {@link ir.dalrebex.user.models.network.FileCompact files}
     */
    @Override
    public ResponseEntity<FileCompactListResponseList> getAgentFiles(String agentId, int page, int size) {
        try {
            // Placeholders are filled by name, so insertion order into the map does not matter.
            // For example, agentId "7", page 0 and size 20 expand to
            // ".../agents/7/files?page=0&size=20".
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            uriVariables.put("size", size);
            uriVariables.put("page", page);
            return restTemplate.exchange(rootUrl+"/{agentId}/files?page={page}&size={size}", HttpMethod.GET, null, FileCompactListResponseList.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        // Reached only when the error handler handled the exception without throwing.
        return null;
    }

    /**
     * Gets the uploaded {@link ir.dalrebex.user.models.network.FileCompact file}s by type
     *
     * @param agentId  the agent id
     * @param fileType the file type
     * @param page the page number
     * @param size the page size
     * @return the list of {@link ir.dalrebex.user.models.network.FileCompact files}
     */
    @Override
    public ResponseEntity<FileCompactListResponseList> getAgentFilesByFileType(String agentId, int fileType, int page, int size) {
        try {
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            uriVariables.put("size", size);
            uriVariables.put("page", page);
            uriVariables.put("fileType", fileType);
            // fileType is placed as a path segment, not a query parameter. For example, type 2
            // gives ".../agents/7/files/2?page=0&size=20".
            return restTemplate.exchange(rootUrl+"/{agentId}/files/{fileType}?page={page}&size={size}", HttpMethod.GET, null, FileCompactListResponseList.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Gets the number of uploaded {@link ir.dalrebex.user.models.network.FileCompact file}s by type for the specified agent
     *
     * @param agentId the agent id
     * @return the list of {@link ir.dalrebex.user.models.network.FileGrouping files count grouped by file type}
     */
    @Override
    public ResponseEntity<FileGroupingListResponse> getAgentCountFilesByType(String agentId) {
        try {
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            // The result is grouped counts, one entry per file type, not the files themselves.
            return restTemplate.exchange(rootUrl+"/{agentId}/countFilesByType", HttpMethod.GET, null, FileGroupingListResponse.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Gets rating info for the specified agent
     *
     * @param agentId the agent id
     * @return rating info
     */
    @Override
    public ResponseEntity<AgentRateResponse> getAgentRate(String agentId) {
        try {
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            // Same path as rateAgent; only the GET method separates reading the rating from
            // setting it.
            return restTemplate.exchange(rootUrl+"/{agentId}/rate", HttpMethod.GET, null, AgentRateResponse.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Gets rating info for the specified agent and user
     *
     * @param agentId the agent id
     * @return rating info for user
     */
    @Override
    public ResponseEntity<AgentRateByUserResponse> getAgentRateByUser(String agentId) {
        try {
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            // The URL holds no user id, so the user part of the request comes only from the
            // headers the interceptor adds.
            return restTemplate.exchange(rootUrl+"/{agentId}/rateByUser", HttpMethod.GET, null, AgentRateByUserResponse.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Gets information of specified agent
     *
     * @param agentId the agent id
     * @return the {@link ir.dalrebex.user.models.network.AgentListResponse agent}
     */
    @Override
    public ResponseEntity<AgentListResponse> getAgent(String agentId) {
        try {
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            return restTemplate.exchange(rootUrl+"/{agentId}", HttpMethod.GET, null, AgentListResponse.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Gets all hearted agents
     *
     * @return the list of {@link ir.dalrebex.user.models.network.AgentListResponse agents}
     */
    @Override
    public ResponseEntity<AgentListResponseList> getHeartedAgent(int page, int size) {
        try {
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("size", size);
            uriVariables.put("page", page);
            // "hearts" is a fixed segment with no agent id. Page and size are the only inputs
            // besides the interceptor's headers.
            return restTemplate.exchange(rootUrl+"/hearts?page={page}&size={size}", HttpMethod.GET, null, AgentListResponseList.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Sets user's rating for specified agent
     * @param agentId the agent id
     * @param agentRateRequest server request
     * @return new rating info
     */
    @Override
    public ResponseEntity<AgentRateResponse> rateAgent(String agentId, AgentRateRequest agentRateRequest) {
        try {
            // The rating request becomes the request body, written as JSON by the only registered
            // converter.
            HttpEntity<AgentRateRequest> requestEntity = new HttpEntity<AgentRateRequest>(agentRateRequest);
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            // Posts to the same path getAgentRate reads from; the response carries the updated
            // rating.
            return restTemplate.exchange(rootUrl+"/{agentId}/rate", HttpMethod.POST, requestEntity, AgentRateResponse.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Hearts the specified agent
     *
     * @param agentId the agent id
     * @return success response
     */
    @Override
    public ResponseEntity<SuccessResponse> heartAgent(String agentId) {
        try {
            // The POST carries an empty form map as its body. The agent is chosen by the path
            // alone.
            MultiValueMap<String, Object> form = new LinkedMultiValueMap<String, Object>();
            HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(form);
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            return restTemplate.exchange(rootUrl+"/{agentId}/hearts", HttpMethod.POST, requestEntity, SuccessResponse.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Remove the hearted agent
     *
     * @param agentId the agent id
     * @return success response
     */
    @Override
    public ResponseEntity<SuccessResponse> unHeartAgent(String agentId) {
        try {
            Map<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("agentId", agentId);
            // DELETE on the same path heartAgent posts to, with no request body.
            return restTemplate.exchange(rootUrl+"/{agentId}/hearts", HttpMethod.DELETE, null, SuccessResponse.class, uriVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

}
