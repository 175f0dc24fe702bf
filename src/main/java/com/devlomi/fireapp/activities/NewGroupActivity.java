/*
 * Titles the screen New broadcast when the starting intent carries isBroadcast true, and New group
 * otherwise, including when the extra is absent.
 */
package com.devlomi.fireapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tiktochat.tiktochat.R;

public class NewGroupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getBooleanExtra("isBroadcast", false) ? R.string.new_broadcast : R.string.new_group);
    }
}
