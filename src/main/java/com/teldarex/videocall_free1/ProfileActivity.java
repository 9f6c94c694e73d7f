/*
 * Shows one profile's image and name, read by index from NamelistActivity's static lists using the
 * position extra (default 0). It also loads a native ad through CustomNativeAds when a connection
 * is available.
 */
package com.teldarex.videocall_free1;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.teldarex.videocall_free1.Utils.CustomNativeAds;
import com.teldarex.videocall_free1.Utils.NoInternetDialog;
import com.teldarex.videocall_free1.Utils.Widget.LoadingDialog;

public class ProfileActivity extends AppCompatActivity {

    ImageView imgview;
    TextView  textview;
    int position;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    private ConstraintLayout adView;
    private NativeAdLayout nativeAdLayout;
    CustomNativeAds customNativeAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        customNativeAds=new CustomNativeAds(this);
        noInternetDialog=new NoInternetDialog(this);
        if (noInternetDialog.checkConnection()){
            customNativeAds.loadNativeAds();
        }
        position = getIntent().getIntExtra("position",0);
        imgview = findViewById(R.id.imgview);
        // The image list stores drawable resource ids as Object, so the entry is cast back to
        // Integer for setImageResource; the name entry is turned into text with toString.
        imgview.setImageResource((Integer)NamelistActivity.array_image.get(position));

        textview =findViewById(R.id.textview);
        textview.setText(NamelistActivity.array_name.get(position).toString());

    }

}
