/*
 * Handles the REST failures the service clients pass on: it prints the stack trace, then uses the
 * HTTP status to show a message, end the session or rethrow. It shares the IS_LOGGED_IN and TOKEN
 * keys with DalrebexInterceptor, so clearing them here stops later requests from carrying the
 * token header.
 */
package ir.dalrebex.user.network;

import android.content.Context;
import android.content.Intent;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.LoginActivity_;
import ir.dalrebex.user.utils.Utils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class DalrebexErrorHandler
        implements RestErrorHandler {

    @Bean
    Utils utils;
    @RootContext
    Context context;

    @Override
    public void onRestClientExceptionThrown(NestedRuntimeException e) {
        e.printStackTrace();

        if (e instanceof HttpClientErrorException) {
            // A 423 only shows the locked message and returns, so the calling client method
            // returns null.
            if(((HttpClientErrorException) e).getStatusCode() == HttpStatus.LOCKED) {
                utils.toast(context.getString(R.string.login_locked_error));
            } else if (utils.loadBoolean("IS_LOGGED_IN") &&
                    ((HttpClientErrorException) e).getStatusCode() == HttpStatus.UNAUTHORIZED) {
                // A 401 while logged in shows a message, clears the flag and token, and opens
                // LoginActivity_; a 401 while logged out falls through to the rethrow below.
                utils.toast(context.getString(R.string.login_login_again_title));
                utils.saveBoolean("IS_LOGGED_IN", false);
                utils.saveString("TOKEN", "");
                context.startActivity(new Intent(context, LoginActivity_.class));
            } else {
                throw e;
            }
        } else {
            // Any exception that is not an HttpClientErrorException is replaced by one with status
            // 503, and the original survives only in the printed stack trace.
            throw new HttpClientErrorException(HttpStatus.SERVICE_UNAVAILABLE);
        }
    }
}
