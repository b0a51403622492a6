/*
 * Activity that only shows the activity_get_encrypted_debit_card layout, with no logic of its own.
 */
package com.melvebex.Utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvebex.R;

public class GetEncryptedDebitCardActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_encrypted_debit_card);
    }
}
