/*
 * An empty activity; the More page's settings entry starts it.
 */
package com.devlomi.fireapp.activities.settings;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {
}
