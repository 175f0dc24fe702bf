/*
 * Only inflates activity_main; the tests find the chat list (rv_chats) and the More fragment
 * (more_fragment) inside that layout.
 */
package com.devlomi.fireapp.activities.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tiktochat.tiktochat.R;

/**
 * The launcher: the chat list above the More page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
