/*
 * Declares the user account client: fetching and editing the profile, registration, verification,
 * resending codes, password reset and password change, all under the users root URL. Bodies are
 * sent and replies read as JSON through Gson, and each call passes through DalrebexInterceptor.
 * Extending RestClientErrorHandling adds setRestErrorHandler, which lets callers get failures
 * through a handler instead of exceptions.
 */
package ir.dalrebex.user.network;

import ir.dalrebex.user.models.network.PasswordChangeRequest;
import ir.dalrebex.user.models.network.PasswordResetRequest;
import ir.dalrebex.user.models.network.SendVerificationCodeRequest;
import ir.dalrebex.user.models.network.UserCreationRequest;
import ir.dalrebex.user.models.network.UserCreationResponse;
import ir.dalrebex.user.models.network.UserRequest;
import ir.dalrebex.user.models.network.UserResponse;
import ir.dalrebex.user.models.network.VerifyUserRequest;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Put;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://service.example/userapi/users",
        converters = {GsonHttpMessageConverter.class},
        interceptors = {DalrebexInterceptor.class},
        requestFactory = HttpComponentsClientHttpRequestFactory.class)
public interface UserServiceInterface extends RestClientErrorHandling {

    // An empty path targets rootUrl itself. GET, POST and PUT on that same URL select fetching,
    // registering and editing the user.
    @Get("")
    ResponseEntity<UserResponse> getUser();

    @Post("")
    ResponseEntity<UserCreationResponse> register(@Body UserCreationRequest userCreationRequest);

    // Endpoints typed ResponseEntity<Boolean> have Gson read the reply body as a JSON true or
    // false.
    @Post("/verify")
    ResponseEntity<Boolean> verifyUser(@Body VerifyUserRequest verifyUserRequest);

    @Post("/resendVerificationCode")
    ResponseEntity<Boolean> resendVerificationCode(@Body SendVerificationCodeRequest sendVerificationCodeRequest);

    @Post("/resendVerificationCode")
    ResponseEntity<Boolean> resetPassword(@Body PasswordResetRequest passwordResetRequest);

    @Post("/changePassword")
    ResponseEntity<Boolean> changePassword(@Body PasswordChangeRequest passwordChangeRequest);

    @Put("")
    ResponseEntity<UserResponse> editProfile(@Body UserRequest userRequest);
}
