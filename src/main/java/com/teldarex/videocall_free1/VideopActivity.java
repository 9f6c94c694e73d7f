package com.teldarex.videocall_free1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The video call screen for the profile at the "position" passed, read from NamelistActivity's
 * lists. The end-call button returns to the chat.
 */
public class VideopActivity extends AppCompatActivity {
    ImageView imgview, end_call;
    TextView textview;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videop);
        // Without the extra, the row defaults to 0.
        position = getIntent().getIntExtra("position", 0);
        imgview = findViewById(R.id.imgview);
        textview = findViewById(R.id.textview);
        end_call = findViewById(R.id.end_call);
        // position must be a profile row. An ad row holds no Integer image, and the cast throws.
        imgview.setImageResource((Integer) NamelistActivity.array_image.get(position));
        textview.setText(NamelistActivity.array_name.get(position).toString());
        end_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this screen closes, so the chat below shows again and nothing new starts.
                finish();
            }
        });
    }
}
