/*
 * Implements StatisticsServiceInterface with one RestTemplate that the constructor builds and
 * getStatisticsInfo reuses on each call. The constructor keeps Gson as the only converter,
 * installs the DalrebexInterceptor_ obtained for the given Context, and uses the Apache
 * HttpComponents request factory. There is no error handler, so any exception from exchange goes
 * straight to the caller.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.network.PriceTrendListResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class StatisticsServiceInterface_ implements StatisticsServiceInterface {

  private RestTemplate restTemplate;

  private String rootUrl;

  public StatisticsServiceInterface_(Context context) {
    restTemplate = new RestTemplate();
    rootUrl = "https://www.service.example/panel/api/user-service/price-trend";
    // Clearing first drops RestTemplate's default converters, so bodies are read and written only
    // as JSON through Gson.
    restTemplate.getMessageConverters().clear();
    restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
    restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
    restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
  }

  @Override
  public ResponseEntity<PriceTrendListResponse> getStatisticsInfo(String regionId) {
    HashMap<String, Object> urlVariables_ = new HashMap<String,Object>();
    urlVariables_.put("regionId", regionId);
    // RestTemplate expands the map into the template with URI encoding, e.g. regionId "12" gives
    // rootUrl + "/12".
    return restTemplate.exchange(rootUrl + "/{regionId}", HttpMethod.GET, null, PriceTrendListResponse.class, urlVariables_);
  }
}
