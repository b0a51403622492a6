/*
 * Holds one consent entry as Gson reads it from JSON: each field is filled from the JSON key named
 * in its @SerializedName, and each getter or setter only reads or writes that field. It carries
 * both a title/msg pair and a consentTitle/consentText pair, along with a languageCode and a
 * checkbox state.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerConsentList {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("msg")
    @Expose
    public String msg;
    /**
     * Declared as a String, not a boolean, so callers have to compare its text rather than test it
     * as a flag.
     */
    @SerializedName("isCheckboxRequired")
    @Expose
    public String isCheckboxRequired;
    /**
     * This is a primitive boolean, so it stays false rather than null when the key is missing from
     * the JSON.
     */
    @SerializedName("ischecked")
    @Expose
    public boolean ischecked;

    @SerializedName("languageCode")
    @Expose
    public String languageCode;
    @SerializedName("consentTitle")
    @Expose
    public String consentTitle;
    @SerializedName("consentText")
    @Expose
    public String consentText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsCheckboxRequired() {
        return isCheckboxRequired;
    }

    public void setIsCheckboxRequired(String isCheckboxRequired) {
        this.isCheckboxRequired = isCheckboxRequired;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getConsentTitle() {
        return consentTitle;
    }

    public void setConsentTitle(String consentTitle) {
        this.consentTitle = consentTitle;
    }

    public String getConsentText() {
        return consentText;
    }

    public void setConsentText(String consentText) {
        this.consentText = consentText;
    }

    /**
     * The getter is named isIschecked after the field, which follows the bean rule that a boolean
     * getter takes an "is" prefix.
     */
    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
