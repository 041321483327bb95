/*
 * Holds the sign-up answer, which Gson fills by reflection from the JSON keys status and message.
 * @Keep holds the class and its members through code shrinking, which that reflection needs.
 */
package app.network.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SignupResultPOJO {

    /**
     * 1 when the account is registered; any other value when it is not.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    /**
     * To get status
     *
     * @return
     * status
     *
     */
    public int getStatus() {
        return status;
    }

    /**
     * To get message
     *
     * @return
     * message
     *
     */
    public String getMessage() {
        return message;
    }
}
