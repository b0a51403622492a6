/*
 * Maps a response whose only top-level key is result. Result is an inner class holding api_status,
 * api_status_message and a customerConsentToken, all as Strings.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class GetCustomerConsentModule {

    @SerializedName("result")
    @Expose
    public Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Unlike the Result classes in GetAadhaarConsentModule and GetTokenModule, these accessors use
     * camelCase names such as getApiStatus, so code moving between the classes must switch getter
     * names.
     */
    public class Result {

        @SerializedName("api_status")
        @Expose
        public String apiStatus;
        @SerializedName("api_status_message")
        @Expose
        public String apiStatusMessage;
        /**
         * Null if the key is absent; nothing here checks that a token came back.
         */
        @SerializedName("customerConsentToken")
        @Expose
        public String customerConsentToken;

        public String getApiStatus() {
            return apiStatus;
        }

        public void setApiStatus(String apiStatus) {
            this.apiStatus = apiStatus;
        }

        public String getApiStatusMessage() {
            return apiStatusMessage;
        }

        public void setApiStatusMessage(String apiStatusMessage) {
            this.apiStatusMessage = apiStatusMessage;
        }

        public String getCustomerConsentToken() {
            return customerConsentToken;
        }

        public void setCustomerConsentToken(String customerConsentToken) {
            this.customerConsentToken = customerConsentToken;
        }

    }
}
