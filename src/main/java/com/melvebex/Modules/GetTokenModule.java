/*
 * Maps the same result/pagination/exception envelope as GetAadhaarConsentModule, but its Result
 * holds a deviceToken and a yppReferenceNumber besides the api_status pair. Gson fills each field
 * from its @SerializedName key. The untyped pagination and exception fields take Gson's generic
 * map, list or primitive forms.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class GetTokenModule {

    @SerializedName("result")
    @Expose
    public Result result;
    /**
     * Typed Object, so readers must cast whatever Gson produced here.
     */
    @SerializedName("pagination")
    @Expose
    public Object pagination;
    @SerializedName("exception")
    @Expose
    public Object exception;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Object getPagination() {
        return pagination;
    }

    public void setPagination(Object pagination) {
        this.pagination = pagination;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }


    /**
     * An inner class whose fields are all Strings; any key missing from the JSON leaves its field
     * null.
     */
    public class Result {

        @SerializedName("deviceToken")
        @Expose
        public String deviceToken;
        /**
         * The JSON key here is yppReferenceNumber, not yppRefNum as in GetAadhaarConsentModule, so
         * the two payloads cannot share one field name.
         */
        @SerializedName("yppReferenceNumber")
        @Expose
        public String yppReferenceNumber;
        @SerializedName("api_status")
        @Expose
        public String apiStatus;
        @SerializedName("api_status_message")
        @Expose
        public String apiStatusMessage;

        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getYppReferenceNumber() {
            return yppReferenceNumber;
        }

        public void setYppReferenceNumber(String yppReferenceNumber) {
            this.yppReferenceNumber = yppReferenceNumber;
        }

        /**
         * These underscore accessor names mirror the JSON keys, matching GetAadhaarConsentModule
         * rather than GetCustomerConsentModule.
         */
        public String getApi_status() {
            return apiStatus;
        }

        public void setApi_status(String api_status) {
            this.apiStatus = api_status;
        }

        public String getApi_status_message() {
            return apiStatusMessage;
        }

        public void setApi_status_message(String api_status_message) {
            this.apiStatusMessage = api_status_message;
        }
    }
}
