/*
 * Adds headers to each request of the clients that register this interceptor: device-id and
 * device-imei every time, and X-AUTH-TOKEN with the stored token while IS_LOGGED_IN is true. It
 * then passes the request on to the next step.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.utils.Utils;

import java.io.IOException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

@EBean
public class DalrebexInterceptor
        implements ClientHttpRequestInterceptor {

    @Bean
    Utils utils;

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {

        // set replaces any existing value of the header, so a repeated pass does not add a second
        // copy.
        request.getHeaders().set("device-id", utils.getDeviceId());
        request.getHeaders().set("device-imei", utils.getImei());
        // The token header is sent only while IS_LOGGED_IN is true. DalrebexErrorHandler clears
        // both keys on a 401.
        if(utils.loadBoolean("IS_LOGGED_IN"))
            request.getHeaders().set("X-AUTH-TOKEN", utils.loadString("TOKEN"));

        // The body bytes are passed on unchanged; only the headers are altered.
        return execution.execute(request, body);
    }

}
