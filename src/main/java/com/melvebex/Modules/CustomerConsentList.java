/*
 * Gson model for one consent entry: a title and message, a consent title and text, a language
 * code, whether a checkbox is required, and two boolean selection flags. Gson fills the public
 * fields directly by reflection, so the getters and setters are for app code only. Each field
 * carries @Expose, so it is included whether or not Gson is set to require that annotation.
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
     * Kept as a String, not a boolean, so the JSON value is read as text and callers compare it
     * themselves.
     */
    @SerializedName("isCheckboxRequired")
    @Expose
    public String isCheckboxRequired;
    @SerializedName("languageCode")
    @Expose
    public String languageCode;
    @SerializedName("consentTitle")
    @Expose
    public String consentTitle;
    @SerializedName("consentText")
    @Expose
    public String consentText;
    /**
     * Primitive, so the flag is false when the JSON omits it.
     */
    @SerializedName("ischecked")
    @Expose
    public boolean ischecked;

    /**
     * Autoboxes the primitive field, so it never returns null.
     */
    public Boolean getIsAllCheck() {
        return isAllCheck;
    }

    /**
     * Unboxes on assignment, so passing null throws a NullPointerException.
     */
    public void setIsAllCheck(Boolean allCheck) {
        isAllCheck = allCheck;
    }

    @SerializedName("isAllCheck")
    @Expose
    public boolean isAllCheck;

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

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
