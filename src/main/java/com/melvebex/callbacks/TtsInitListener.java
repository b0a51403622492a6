/*
 * Sets the activity's text-to-speech engine to the "Eng"/"IND" locale once the engine reports it
 * has started.
 */
package com.melvebex.callbacks;

import android.speech.tts.TextToSpeech;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

import java.util.Locale;

public class TtsInitListener
        implements TextToSpeech.OnInitListener
{
    public final GetEncryptedAadhaarInfoActivity activity;

    public TtsInitListener(GetEncryptedAadhaarInfoActivity activity)
    {
        this.activity = activity;
    }

    public void onInit(int status)
    {
        // -1 is TextToSpeech.ERROR; any other status, such as SUCCESS (0), applies the locale.
        if (status != -1) {
            this.activity.tts.setLanguage(new Locale("Eng", "IND", "variant"));
        }
    }
}
