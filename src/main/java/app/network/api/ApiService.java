/*
 * Declares the one server call: a POST to signup under ApiClient's base URL, sending
 * SignupPostBodyPOJO and reading SignupResultPOJO.
 */
package app.network.api;

import com.lanrelix.digibell.SignupPostBodyPOJO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's calls. The body is sent as JSON, and the answer read from JSON.
 */
public interface ApiService {

    @POST("signup")
    Call<SignupResultPOJO> signup(@Body SignupPostBodyPOJO body);
}
