/*
 * Carries only a languageCode and consentText pair, which are the same two JSON keys that
 * CustomerConsentList also maps, for payloads that hold just those values.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncryCustomerConsentList {

    @SerializedName("languageCode")
    @Expose
    public String languageCode;
    @SerializedName("consentText")
    @Expose
    public String consentText;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getConsentText() {
        return consentText;
    }

    public void setConsentText(String consentText) {
        this.consentText = consentText;
    }
}
