package com.teldarex.videocall_free1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.teldarex.videocall_free1.Utils.AppOpenManager;

/**
 * Opened once the ad config is settled. Its button starts the onboarding with NameActivity.
 */
public class StartActivity extends AppCompatActivity {
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // With ads on, the app-open ad shows whenever the process comes to the foreground.
        if (Splashscreen.res_ads) {
            // The instance is not kept in a field here.
            new AppOpenManager(StartActivity.this);
        }
        button = findViewById(R.id.next);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No finish(), so back from NameActivity returns here. Each tap starts another
                // NameActivity.
                startActivity(new Intent(StartActivity.this, NameActivity.class));
            }
        });
    }
}
