/*
 * Opens a screen that only sets R.layout.activity_note as its content in onCreate and adds no
 * behaviour of its own.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quadavex.media.R;

public class ActivityNoteActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
    }
}
