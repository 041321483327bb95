package com.lanrelix.digibell;

import androidx.annotation.Keep;

import b.d.b.t.c_2;

@Keep
public class SubscriptionPostBodyPOJO {

    @c_2("user_id")
    public int userId;

    /**
     * No format is enforced on this value; any string set here is kept as given.
     */
    @c_2("current_date")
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
