package com.lanrelix.digibell;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SubscriptionPostBodyPOJO {

    @SerializedName("user_id")
    public int userId;

    /**
     * No format is enforced on this value; any string set here is kept as given.
     */
    @SerializedName("current_date")
    public String currentDate;

    /**
     * To get userId
     *
     * @return
     * userId
     *
     */

    public int getUserId() {
        return userId;
    }

    /**
     * To set userId
     *
     * @param userId
     * userId
     *
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * To get currentDate
     *
     * @return
     * currentDate
     *
     */
    public String getCurrentDate() {
        return currentDate;
    }

    /**
     * To set currentDate
     *
     * @param currentDate
     * currentDate
     *
     */
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }
}
