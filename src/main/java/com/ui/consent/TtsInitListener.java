/*
 * Once the speech engine reports that it started, sets the activity's text-to-speech engine to the
 * locale built from these three strings.
 */
package com.ui.consent;

import android.speech.tts.TextToSpeech;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final GetEncryptedAadhaarInfoActivity activity;

    public TtsInitListener(GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    public void onInit(int status) {
        // -1 is TextToSpeech.ERROR; any other status sets the language.
        if (status != -1) {
            this.activity.tts.setLanguage(new Locale("Eng", "IND", "variant"));
        }
    }
}
