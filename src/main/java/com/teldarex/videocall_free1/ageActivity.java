/*
 * The age step of onboarding. Next starts genderActivity on top without finishing this screen, so
 * back returns here; nothing is read, stored or passed along.
 */
package com.teldarex.videocall_free1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Onboarding step after Birthdate_Activity. Next opens genderActivity.
 */
public class ageActivity extends AppCompatActivity {
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);
        button = findViewById(R.id.next);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ageActivity.this, genderActivity.class));
            }
        });
    }
}
