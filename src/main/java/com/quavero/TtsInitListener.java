package com.quavero;

import android.speech.tts.TextToSpeech;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

import java.util.Locale;

/**
 * Sets the language of the GetEncryptedAadhaarInfoActivity#tts TextToSpeech engine
 * to the "Eng" / "IND" locale once initialisation did not fail.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final GetEncryptedAadhaarInfoActivity activity;

    public TtsInitListener(GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        // Any status other than ERROR counts as ready. On ERROR the tts engine is left untouched
        // and no language is set.
        if (status != TextToSpeech.ERROR) {
            activity.tts.setLanguage(new Locale("Eng", "IND", "variant"));
        }
    }
}
