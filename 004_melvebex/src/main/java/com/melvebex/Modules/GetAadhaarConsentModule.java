/*
 * Maps a JSON response envelope with Gson into three members: a typed result, plus pagination and
 * exception kept as untyped objects. The nested Result holds every payload field as a raw String,
 * so each field's meaning and format is left to the caller. When Gson is built to require @Expose,
 * only annotated fields are read or written, and all of them here carry it. The same Result shape
 * serves several endpoints, so on any one response only some of its fields are filled and the rest
 * stay null.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAadhaarConsentModule {

    /**
     * Holds the payload; stays null if the response has no "result" key or it is JSON null.
     */
    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * Declared as Object, so Gson fills it with its generic form: a map for a JSON object, a list
     * for an array, or a String, Double or Boolean for a primitive.
     */
    @SerializedName("pagination")
    @Expose
    private Object pagination;
    /**
     * Same untyped mapping as pagination; nothing in this class reads or interprets it.
     */
    @SerializedName("exception")
    @Expose
    private Object exception;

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
     * A non-static inner class, so code outside Gson must create it through an outer instance, as
     * outer.new Result(). Every field is a String, and no value is parsed or checked here.
     */
    public class Result {

        @SerializedName("customerConsentToken")
        @Expose
        private String customerConsentToken;
        /**
         * Status arrives as text, not a number or enum, so callers must test it by string
         * comparison.
         */
        @SerializedName("api_status")
        @Expose
        private String api_status;
        @SerializedName("api_status_message")
        @Expose
        private String api_status_message;
        @SerializedName("certificate")
        @Expose
        private String certificate;
        /**
         * Kept as the server's string; no date parsing happens here, so its format is whatever the
         * response carries.
         */
        @SerializedName("expiryDate")
        @Expose
        private String expiryDate;
        @SerializedName("yppRefNum")
        @Expose
        private String yppRefNum;
        @SerializedName("hashKey")
        @Expose
        private String hashKey;

        /**
         * Each key field below (msKey, uidiaKey, ccKey) is paired with a matching LocalTime
         * string, but the two are stored independently and nothing checks that they belong
         * together.
         */
        @SerializedName("msKey")
        @Expose
        private String msKey;
        @SerializedName("msLocalTime")
        @Expose
        private String msLocalTime;
        @SerializedName("uidiaKey")
        @Expose
        private String uidiaKey;
        @SerializedName("uidiaLocalTime")
        @Expose
        private String uidiaLocalTime;
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("random")
        @Expose
        private String random;
        @SerializedName("ccKey")
        @Expose
        private String ccKey;
        @SerializedName("ccEmiMpinPubCert")
        @Expose
        private String ccEmiMpinPubCert;
        @SerializedName("ccEmiMpinLocalTime")
        @Expose
        private String ccEmiMpinLocalTime;
        @SerializedName("consentLink")
        @Expose
        private String consentLink;
        @SerializedName("ccLocalTime")
        @Expose
        private String ccLocalTime;
        /**
         * A String rather than a boolean, so a JSON true or false arrives as text and must be
         * compared as a string.
         */
        @SerializedName("internationalMnoAccepted")
        @Expose
        private String internationalMnoAccepted;
        /**
         * customerId and custId are separate JSON keys in separate fields; neither falls back to
         * the other when one is absent.
         */
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("custId")
        @Expose
        private String custId;
        /**
         * The JSON key is "customerKey", but the field and its accessors use customerIdKey.
         * Renaming the field leaves the wire format unchanged, while editing the annotation
         * changes which key is read.
         */
        @SerializedName("customerKey")
        @Expose
        private String customerIdKey;
        /**
         * A separate key from "customerKey" above; the two are never merged.
         */
        @SerializedName("custIdKey")
        @Expose
        private String custIdKey;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;

        public String getConsentLink() {
            return consentLink;
        }

        public void setConsentLink(String consentLink) {
            this.consentLink = consentLink;
        }

        public String getCcEmiMpinPubCert() {
            return ccEmiMpinPubCert;
        }

        public void setCcEmiMpinPubCert(String ccEmiMpinPubCert) {
            this.ccEmiMpinPubCert = ccEmiMpinPubCert;
        }

        public String getCcEmiMpinLocalTime() {
            return ccEmiMpinLocalTime;
        }

        public void setCcEmiMpinLocalTime(String ccEmiMpinLocalTime) {
            this.ccEmiMpinLocalTime = ccEmiMpinLocalTime;
        }

        public String getCcKey() {
            return ccKey;
        }

        public void setCcKey(String ccKey) {
            this.ccKey = ccKey;
        }

        public String getCcLocalTime() {
            return ccLocalTime;
        }

        public void setCcLocalTime(String ccLocalTime) {
            this.ccLocalTime = ccLocalTime;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getMsKey() {
            return msKey;
        }

        public void setMsKey(String msKey) {
            this.msKey = msKey;
        }

        public String getMsLocalTime() {
            return msLocalTime;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * Returns the value read from the JSON key "customerKey", not from "customerIdKey".
         */
        public String getCustomerIdKey() {
            return customerIdKey;
        }

        public void setCustomerIdKey(String customerIdKey) {
            this.customerIdKey = customerIdKey;
        }

        public void setMsLocalTime(String msLocalTime) {
            this.msLocalTime = msLocalTime;
        }

        public String getCustomerConsentToken() {
            return customerConsentToken;
        }

        public void setCustomerConsentToken(String customerConsentToken) {
            this.customerConsentToken = customerConsentToken;
        }

        public String getApi_status() {
            return api_status;
        }

        public void setApi_status(String api_status) {
            this.api_status = api_status;
        }

        public String getApi_status_message() {
            return api_status_message;
        }

        public void setApi_status_message(String api_status_message) {
            this.api_status_message = api_status_message;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getYppRefNum() {
            return yppRefNum;
        }

        public void setYppRefNum(String yppRefNum) {
            this.yppRefNum = yppRefNum;
        }

        public String getHashKey() {
            return hashKey;
        }

        public void setHashKey(String hashKey) {
            this.hashKey = hashKey;
        }

        public String getUidiaKey() {
            return uidiaKey;
        }

        public void setUidiaKey(String uidiaKey) {
            this.uidiaKey = uidiaKey;
        }

        public String getUidiaLocalTime() {
            return uidiaLocalTime;
        }

        public void setUidiaLocalTime(String uidiaLocalTime) {
            this.uidiaLocalTime = uidiaLocalTime;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getRandom() {
            return random;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        public String getInternationalMnoAccepted() {
            return internationalMnoAccepted;
        }

        public void setInternationalMnoAccepted(String internationalMnoAccepted) {
            this.internationalMnoAccepted = internationalMnoAccepted;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public String getCustIdKey() {
            return custIdKey;
        }

        public void setCustIdKey(String custIdKey) {
            this.custIdKey = custIdKey;
        }
    }
}
