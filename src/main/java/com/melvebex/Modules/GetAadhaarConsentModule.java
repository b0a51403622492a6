/*
 * Maps a response envelope with three top-level keys: result, pagination and exception. Gson fills
 * result into the inner Result class, whose fields are all Strings mapped by @SerializedName.
 * Pagination and exception are typed Object, so they receive Gson's generic types (maps, lists,
 * strings, Doubles) or null. Callers read values through getters that mostly mirror the field
 * names, but some JSON keys differ from the Java names, so the @SerializedName strings decide what
 * is read.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tells tools to suppress every warning category for this class and its members; javac ignores
 * warning names it does not recognize.
 */
@SuppressWarnings("ALL")
public class GetAadhaarConsentModule {

    @SerializedName("result")
    @Expose
    public Result result;
    /**
     * Typed Object, so Gson stores whatever JSON appears here in its generic form and readers must
     * cast it.
     */
    @SerializedName("pagination")
    @Expose
    public Object pagination;
    /**
     * Left untyped like pagination, so a caller checking for an error here has to inspect a map,
     * list or primitive, not a typed exception.
     */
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
     * Holds the payload. Every field is a String, including the ones named as dates, times or
     * flags, so any parsing or comparison happens in callers.
     */
    public class Result {


        /**
         * Null when the response omits the key; nothing in this class checks whether it is
         * present.
         */
        @SerializedName("customerConsentToken")
        @Expose
        public String customerConsentToken;
        /**
         * The JSON key api_status maps to the field apiStatus, yet its accessors are getApi_status
         * and setApi_status, so a search by field name misses callers.
         */
        @SerializedName("api_status")
        @Expose
        public String apiStatus;
        @SerializedName("api_status_message")
        @Expose
        public String apiStatusMessage;
        @SerializedName("certificate")
        @Expose
        public String certificate;
        /**
         * Stored as the raw string from the JSON; no date parsing or expiry check is done here.
         */
        @SerializedName("expiryDate")
        @Expose
        public String expiryDate;
        @SerializedName("yppRefNum")
        @Expose
        public String yppRefNum;
        @SerializedName("hashKey")
        @Expose
        public String hashKey;
        @SerializedName("msKey")
        @Expose
        public String msKey;
        @SerializedName("msLocalTime")
        @Expose
        public String msLocalTime;
        @SerializedName("uidiaKey")
        @Expose
        public String uidiaKey;
        @SerializedName("uidiaLocalTime")
        @Expose
        public String uidiaLocalTime;
        @SerializedName("key")
        @Expose
        public String key;
        @SerializedName("random")
        @Expose
        public String random;
        @SerializedName("ccKey")
        @Expose
        public String ccKey;
        /**
         * ccEmiMpinPubCert and ccEmiMpinLocalTime sit alongside ccKey and ccLocalTime as separate
         * String fields, each with its own JSON key.
         */
        @SerializedName("ccEmiMpinPubCert")
        @Expose
        public String ccEmiMpinPubCert;
        @SerializedName("ccEmiMpinLocalTime")
        @Expose
        public String ccEmiMpinLocalTime;
        @SerializedName("ccLocalTime")
        @Expose
        public String ccLocalTime;
        /**
         * Arrives as text rather than a boolean, so callers compare strings.
         */
        @SerializedName("internationalMnoAccepted")
        @Expose
        public String internationalMnoAccepted;
        /**
         * customerId and custId are separate JSON keys with separate fields, so filling one leaves
         * the other unchanged.
         */
        @SerializedName("customerId")
        @Expose
        public String customerId;
        @SerializedName("custId")
        @Expose
        public String custId;
        /**
         * The field and its accessors say customerIdKey, but the JSON key is customerKey. The
         * annotation applies in both directions, so serializing writes customerKey too.
         */
        @SerializedName("customerKey")
        @Expose
        public String customerIdKey;
        /**
         * Pairs with custId under its own key, distinct from customerKey above.
         */
        @SerializedName("custIdKey")
        @Expose
        public String custIdKey;
        @SerializedName("accountNumber")
        @Expose
        public String accountNumber;


        /**
         * The accessors below follow no field order, and each one just returns or assigns its
         * field with no validation or trimming.
         */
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

        public String getCustomerIdKey() {
            return customerIdKey;
        }

        public void setCustomerIdKey(String customerIdKey) {
            this.customerIdKey = customerIdKey;
        }

        /**
         * Setter for msLocalTime, separated from its getter by the customer accessors.
         */
        public void setMsLocalTime(String msLocalTime) {
            this.msLocalTime = msLocalTime;
        }


        public String getCustomerConsentToken() {
            return customerConsentToken;
        }

        public void setCustomerConsentToken(String customerConsentToken) {
            this.customerConsentToken = customerConsentToken;
        }

        /**
         * A bean introspector derives the property name api_status from this getter, not
         * apiStatus, which matters to tools that map properties by getter.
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
