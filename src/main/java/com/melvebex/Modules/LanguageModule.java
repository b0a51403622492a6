/*
 * Holds one language entry: a languageName and translatedName, plus eight fields each filled from
 * a capitalized JSON key such as Hindi or English. Gson matches keys exactly as they are written
 * in @SerializedName, so a payload with a lowercase key like hindi would leave the field null.
 * Accessors only read or write their fields, and nothing selects a value by language, so callers
 * pick the getter themselves.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageModule {


    @SerializedName("languageName")
    @Expose
    public String languageName;
    @SerializedName("translatedName")
    @Expose
    public String translatedName;
    /**
     * The JSON key is capitalized while the field is lowercase. The annotation bridges the two, so
     * keep them in step when adding a language.
     */
    @SerializedName("Hindi")
    @Expose
    public String hindi;
    @SerializedName("English")
    @Expose
    public String english;
    @SerializedName("Marathi")
    @Expose
    public String marathi;
    @SerializedName("Bengali")
    @Expose
    public String bengali;
    @SerializedName("Telugu")
    @Expose
    public String telugu;
    @SerializedName("Tamil")
    @Expose
    public String tamil;
    @SerializedName("Gujarati")
    @Expose
    public String gujarati;
    @SerializedName("Urdu")
    @Expose
    public String urdu;

    /**
     * Each getter returns null when its key was absent from the JSON.
     */
    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    public String getHindi() {
        return hindi;
    }

    public void setHindi(String hindi) {
        this.hindi = hindi;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getMarathi() {
        return marathi;
    }

    public void setMarathi(String marathi) {
        this.marathi = marathi;
    }

    public String getBengali() {
        return bengali;
    }

    public void setBengali(String bengali) {
        this.bengali = bengali;
    }

    public String getTelugu() {
        return telugu;
    }

    public void setTelugu(String telugu) {
        this.telugu = telugu;
    }

    public String getTamil() {
        return tamil;
    }

    public void setTamil(String tamil) {
        this.tamil = tamil;
    }

    public String getGujarati() {
        return gujarati;
    }

    public void setGujarati(String gujarati) {
        this.gujarati = gujarati;
    }

    public String getUrdu() {
        return urdu;
    }

    /**
     * Adding a language takes a new annotated field plus its getter and setter, following the
     * pattern above.
     */
    public void setUrdu(String urdu) {
        this.urdu = urdu;
    }
}
