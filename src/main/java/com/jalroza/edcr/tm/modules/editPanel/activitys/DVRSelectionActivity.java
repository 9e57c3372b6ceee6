package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalroza.edcr.tm.App;

/**
 * Joined to the app component (AppComponent.inject), which gives it no fields; nothing in the app
 * starts it. The DVR of an MPO is shown by DVRActivity.
 */
public class DVRSelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
    }
}
