/*
 * Implements UserServiceInterface on one RestTemplate built in the constructor and shared by all
 * seven endpoint methods. Each method wraps its body, if it has one, in an HttpEntity, calls
 * exchange on rootUrl plus a fixed suffix, and returns the ResponseEntity. Every method catches
 * NestedRuntimeException. If setRestErrorHandler has supplied a handler, the exception goes to it
 * and the method returns null; otherwise it is rethrown. The handler field is read again on each
 * failure, so a handler set later affects only failures after that point.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.models.network.PasswordChangeRequest;
import ir.dalrebex.user.models.network.PasswordResetRequest;
import ir.dalrebex.user.models.network.SendVerificationCodeRequest;
import ir.dalrebex.user.models.network.UserCreationRequest;
import ir.dalrebex.user.models.network.UserCreationResponse;
import ir.dalrebex.user.models.network.UserRequest;
import ir.dalrebex.user.models.network.UserResponse;
import ir.dalrebex.user.models.network.VerifyUserRequest;

import java.util.ArrayList;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class UserServiceInterface_ implements UserServiceInterface {

  private RestTemplate restTemplate;

  /**
   * This field is null until setRestErrorHandler is called. Whether it is set decides, in every
   * endpoint method, between returning null and rethrowing.
   */
  private RestErrorHandler restErrorHandler;

  private String rootUrl;

  public UserServiceInterface_(Context context) {
    restTemplate = new RestTemplate();
    rootUrl = "https://service.example/userapi/users";
    restTemplate.getMessageConverters().clear();
    restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
    // The interceptor is added after the list is replaced, so it is the only one and it sees each
    // request before it is sent.
    restTemplate.getInterceptors().add(DalrebexInterceptor_.getInstance_(context));
    restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
  }

  @Override
  public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
    this.restErrorHandler = restErrorHandler;
  }

  @Override
  public ResponseEntity<UserResponse> getUser() {
    try {
      // A null request entity means the GET carries no body and no per-call headers.
      return restTemplate.exchange(rootUrl + "", HttpMethod.GET, null, UserResponse.class);
    } catch (NestedRuntimeException e_) {
      if (restErrorHandler!=null) {
      restErrorHandler.onRestClientExceptionThrown(e_);
      // A null return means the failure was already passed to the handler. Callers must check for
      // null before reading the status or body.
      return null;
      } else {
      throw e_;
      }
    }
  }

  @Override
  public ResponseEntity<UserCreationResponse> register(UserCreationRequest userCreationRequest) {
    try {
      // The HttpEntity carries no headers, so the Gson converter sets the JSON content type when
      // it writes the body.
      HttpEntity<UserCreationRequest> requestHttpEntity_ = new HttpEntity<UserCreationRequest>(userCreationRequest);
      return restTemplate.exchange(rootUrl + "", HttpMethod.POST, requestHttpEntity_, UserCreationResponse.class);
    } catch (NestedRuntimeException e_) {
      if (restErrorHandler!=null) {
      restErrorHandler.onRestClientExceptionThrown(e_);
      return null;
      } else {
      throw e_;
      }
    }
  }

  @Override
  public ResponseEntity<Boolean> verifyUser(VerifyUserRequest verifyUserRequest) {
    try {
      HttpEntity<VerifyUserRequest> requestHttpEntity_ = new HttpEntity<VerifyUserRequest>(verifyUserRequest);
      return restTemplate.exchange(rootUrl + "/verify", HttpMethod.POST, requestHttpEntity_, Boolean.class);
    } catch (NestedRuntimeException e_) {
      if (restErrorHandler!=null) {
      restErrorHandler.onRestClientExceptionThrown(e_);
      return null;
      } else {
      throw e_;
      }
    }
  }

  @Override
  public ResponseEntity<Boolean> resendVerificationCode(
      SendVerificationCodeRequest sendVerificationCodeRequest) {
    try {
      HttpEntity<SendVerificationCodeRequest> requestHttpEntity_ = new HttpEntity<SendVerificationCodeRequest>(sendVerificationCodeRequest);
      return restTemplate.exchange(rootUrl + "/resendVerificationCode", HttpMethod.POST, requestHttpEntity_, Boolean.class);
    } catch (NestedRuntimeException e_) {
      if (restErrorHandler!=null) {
      restErrorHandler.onRestClientExceptionThrown(e_);
      return null;
      } else {
      throw e_;
      }
    }
  }

  @Override
  public ResponseEntity<Boolean> resetPassword(PasswordResetRequest passwordResetRequest) {
    try {
      HttpEntity<PasswordResetRequest> requestHttpEntity_ = new HttpEntity<PasswordResetRequest>(passwordResetRequest);
      return restTemplate.exchange(rootUrl + "/resendVerificationCode", HttpMethod.POST, requestHttpEntity_, Boolean.class);
    } catch (NestedRuntimeException e_) {
      if (restErrorHandler!=null) {
      restErrorHandler.onRestClientExceptionThrown(e_);
      return null;
      } else {
      throw e_;
      }
    }
  }

  @Override
  public ResponseEntity<Boolean> changePassword(PasswordChangeRequest passwordChangeRequest) {
    try {
      HttpEntity<PasswordChangeRequest> requestHttpEntity_ = new HttpEntity<PasswordChangeRequest>(passwordChangeRequest);
      return restTemplate.exchange(rootUrl + "/changePassword", HttpMethod.POST, requestHttpEntity_, Boolean.class);
    } catch (NestedRuntimeException e_) {
      if (restErrorHandler!=null) {
      restErrorHandler.onRestClientExceptionThrown(e_);
      return null;
      } else {
      throw e_;
      }
    }
  }

  @Override
  public ResponseEntity<UserResponse> editProfile(UserRequest userRequest) {
    try {
      HttpEntity<UserRequest> requestHttpEntity_ = new HttpEntity<UserRequest>(userRequest);
      // PUT on the root URL differs from register only by its method, and Gson reads the reply as
      // a UserResponse.
      return restTemplate.exchange(rootUrl + "", HttpMethod.PUT, requestHttpEntity_, UserResponse.class);
    } catch (NestedRuntimeException e_) {
      if (restErrorHandler!=null) {
      restErrorHandler.onRestClientExceptionThrown(e_);
      return null;
      } else {
      throw e_;
      }
    }
  }
}
