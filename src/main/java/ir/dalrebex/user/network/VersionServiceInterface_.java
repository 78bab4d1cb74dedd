/*
 * Implements VersionServiceInterface with a RestTemplate that the constructor sets up for Gson
 * JSON, the DalrebexInterceptor_ for the Context, and Apache HttpComponents transport. getVersion
 * builds the URL from the os code and returns the ResponseEntity. On a Spring REST failure it
 * either passes the exception to the handler from setRestErrorHandler and returns null, or
 * rethrows it when no handler is set.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.network.VersionResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class VersionServiceInterface_ implements VersionServiceInterface {

  private RestTemplate restTemplate;

  private RestErrorHandler restErrorHandler;

  private String rootUrl;

  public VersionServiceInterface_(Context context) {
    restTemplate = new RestTemplate();
    rootUrl = "https://service.example/userapi/version";
    restTemplate.getMessageConverters().clear();
    restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
    restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
    restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
  }

  @Override
  public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
    this.restErrorHandler = restErrorHandler;
  }

  @Override
  public ResponseEntity<VersionResponse> getVersion(Short os) {
    try {
      HashMap<String, Object> urlVariables_ = new HashMap<String,Object>();
      // The boxed Short goes into the variable map and becomes text when the template is expanded,
      // e.g. os 2 gives rootUrl + "/2".
      urlVariables_.put("os", os);
      return restTemplate.exchange(rootUrl + "/{os}", HttpMethod.GET, null, VersionResponse.class, urlVariables_);
    } catch (NestedRuntimeException e_) {
      if (restErrorHandler!=null) {
      restErrorHandler.onRestClientExceptionThrown(e_);
      // Null here means the handler has already been told of the failure, so callers need to check
      // for it before using the result.
      return null;
      } else {
      throw e_;
      }
    }
  }
}
