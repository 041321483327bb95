/*
 * Carries the sign-up form to the server. Gson writes each field under its SerializedName key, so
 * the Java names can change, but those keys must stay as the server reads them. Every value is a
 * string, the contact number and the start date included. RegistrationTest expects user_type
 * "client" and the date in LocalDate.toString() form, yyyy-MM-dd. Gson leaves null fields out of
 * the JSON by default, so a setter that is never called drops that key from the body.
 */
package com.lanrelix.digibell;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Kept through code shrinking, because Gson reads these fields by reflection and not by the
 * setters.
 */
@Keep
public class SignupPostBodyPOJO {

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    /**
     * Sent as the key contact_no. Registration's check rejects a five-digit number and accepts a
     * ten-digit one, as RegistrationTest shows.
     */
    @SerializedName("contact_no")
    public String contactNo;

    @SerializedName("school_name")
    public String schoolName;

    @SerializedName("password")
    public String password;

    @SerializedName("user_type")
    public String userType;

    /**
     * Sent under the key subscription_start_date as plain text, with no date type or time zone
     * attached.
     */
    @SerializedName("subscription_start_date")
    public String subscriptionStartDate;

    /**
     * To set name
     *
     * @param name
     * name
     *
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * To set email
     *
     * @param email
     * email
     *
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * To set contactNo
     *
     * @param contactNo
     * contactNo
     *
     */
    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    /**
     * To set schoolName
     *
     * @param schoolName
     * schoolName
     *
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * To set password
     *
     * @param password
     * password
     *
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * To set userType
     *
     * @param userType
     * userType
     *
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * To set subscriptionStartDate
     *
     * @param subscriptionStartDate
     * subscriptionStartDate
     *
     */
    public void setSubscriptionStartDate(String subscriptionStartDate) {
        this.subscriptionStartDate = subscriptionStartDate;
    }
}
