/*
 * Runs the chat screen for one profile. onCreate takes the profile index from
 * MyRecyclerViewAdapter.clicked_position, shows that profile's image and name from
 * NamelistActivity's static lists, and fills the static reply list with canned lines picked by the
 * index. Each non-empty send adds the typed text to both static lists and rebuilds
 * GetMessageadapter over them. The name and picture open ProfileActivity, and the video icon opens
 * VideopActivity, each passing the index as "position". Back clears user_bk and runs backads.
 * backads uses the same Splashscreen counter and CustomInterstitialAds state as Birthdate_Activity
 * to choose between an interstitial and load_data, and its finishing paths start NamelistActivity.
 */
package com.teldarex.videocall_free1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;
import com.teldarex.videocall_free1.Utils.NoInternetDialog;
import com.teldarex.videocall_free1.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CallActivity extends AppCompatActivity {

    ImageView img_videocall, img_call;
    CircleImageView img_prof;
    TextView textView;
    int position;
    ImageView img_back;
    RecyclerView recyclerView_mg;
    /**
     * Both message lists are static, so they outlive this activity. onCreate clears them, so each
     * opened chat starts with only its canned replies.
     */
    public static ArrayList<Object> array_mesaage_send = new ArrayList<>();
    public static ArrayList<Object> array_mesaage_rp = new ArrayList<>();
    /**
     * Public and static; onCreate sets it to 0 each time this screen is created.
     */
    public static int vid_call;
    /**
     * Starts true and is set false on each back press here.
     */
    public static boolean user_bk = true;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    EditText message_edit;
    ImageView send;
    GetMessageadapter adapter;
    String send_message;
    /**
     * Read in onCreate from the "done" and "get_poss" intent extras, defaulting to 0 when absent.
     */
    int done, back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        CallActivity.vid_call = 0;
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        done = getIntent().getIntExtra("done", 0);
        back = getIntent().getIntExtra("get_poss", 0);
        img_videocall = findViewById(R.id.img_videocall);
        img_prof = findViewById(R.id.img_prof);
        img_call = findViewById(R.id.img_call);
        textView = findViewById(R.id.txt_textView);
        img_back = findViewById(R.id.img_back);
        send = findViewById(R.id.send);
        message_edit = findViewById(R.id.message_edit);
        recyclerView_mg = findViewById(R.id.recyclerView_mg);
        // The banner is requested only when checkConnection returns true.
        if (noInternetDialog.checkConnection()) {

            banner_ads();
        }
        // The field is 0 until assigned here, so the profile index comes from
        // MyRecyclerViewAdapter.clicked_position. If a lookup throws, the trace is printed, the
        // layout's default image or text stays, and position keeps 0.
        if (position == 0) {
            try {
                img_prof.setImageResource((int) NamelistActivity.array_image.get(MyRecyclerViewAdapter.clicked_position));
                textView.setText(NamelistActivity.array_name.get(MyRecyclerViewAdapter.clicked_position).toString());
                position = MyRecyclerViewAdapter.clicked_position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                img_prof.setImageResource((int) NamelistActivity.array_image.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
            textView.setText(NamelistActivity.array_name.get(position).toString());
        }
        // The video icon blinks from creation onward.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        img_videocall.startAnimation(anim);

        // Clearing must come before the index groups below. Otherwise replies from an earlier chat
        // would stay in front of this one's script.
        array_mesaage_send.clear();
        array_mesaage_rp.clear();
        // Name and picture both open ProfileActivity with the index as it stands at click time.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent c = new Intent(CallActivity.this, ProfileActivity.class);
                c.putExtra("position", position);
                startActivity(c);

            }
        });

        img_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent c = new Intent(CallActivity.this, ProfileActivity.class);
                c.putExtra("position", position);
                startActivity(c);

            }
        });

        // Each index group appends one canned reply script. The groups overlap, so an index in
        // several groups gets each matching script appended in order. For example, index 8 is in
        // the first, third and fourth groups, so its list holds 14 + 20 + 18 = 52 lines. An index
        // in no group, such as 0, 6, 12 or 18, starts with an empty reply list.
        if (position == 1 || position == 4 || position == 8 || position == 11 || position == 19 || position == 23) {

            array_mesaage_rp.add("Hello");
            array_mesaage_rp.add("Kese ho?");
            array_mesaage_rp.add("Kese ho?");
            array_mesaage_rp.add("Video Call Me..");
            array_mesaage_rp.add("Hi, i am single I am look forward to chat with u");
            array_mesaage_rp.add("I want to meet you. Can you call me");
            array_mesaage_rp.add("Call me baby.I'm having a bath");
            array_mesaage_rp.add("talk something if u want");
            array_mesaage_rp.add("Call me, i am make new friends");
            array_mesaage_rp.add("You are leving i not far place");
            array_mesaage_rp.add("We can be close friends here");
            array_mesaage_rp.add("i will show u my world do u interest");
            array_mesaage_rp.add("call me baby, im willing to make fantasy with u");
            array_mesaage_rp.add("I wanner be your sunshine");


        }

        // Second script, 15 lines, for indexes 5, 9, 14, 16 and 20.
        if (position == 16 || position == 5 || position == 9 || position == 14 || position == 20) {

            array_mesaage_rp.add("Hiii");
            array_mesaage_rp.add("Video Call Me..");
            array_mesaage_rp.add("Please call me..");
            array_mesaage_rp.add("Hey boy whats u doing now??");
            array_mesaage_rp.add("Hi baby, i will show you watever you want.");
            array_mesaage_rp.add("Dear do you want to see me?");
            array_mesaage_rp.add("wanna see something special? i really apreciate it.");
            array_mesaage_rp.add("wanna see something special? i really apreciate it.");
            array_mesaage_rp.add("we can be good friends");
            array_mesaage_rp.add("I want to meet you. Can you call me");
            array_mesaage_rp.add("Call me baby.I'm having a bath");
            array_mesaage_rp.add("talk something if u want");
            array_mesaage_rp.add("i wont as anything just your time baby");
            array_mesaage_rp.add("Follow me");
            array_mesaage_rp.add("can we become friends?");


        }

        // Third script, 20 lines. For index 8 it follows the first group's lines.
        if (position == 3 || position == 15 || position == 10 || position == 8 || position == 21) {

            array_mesaage_rp.add("Heyy baby");
            array_mesaage_rp.add("Video Call Me..");
            array_mesaage_rp.add("Can u chat with me for while?");
            array_mesaage_rp.add("where are from?");
            array_mesaage_rp.add("Call me, i am make new friends");
            array_mesaage_rp.add("You are leving i not far place");
            array_mesaage_rp.add("We can be close friends here");
            array_mesaage_rp.add("i will show u my world do u interest");
            array_mesaage_rp.add("Talk with me baby");
            array_mesaage_rp.add("We can meet offline");
            array_mesaage_rp.add("Call me for your satisfaction, my love");
            array_mesaage_rp.add("Send me your pic..");
            array_mesaage_rp.add("wanna see something special? i really apreciate it.");
            array_mesaage_rp.add("we can be good friends");
            array_mesaage_rp.add("Can we date offline");
            array_mesaage_rp.add("I am a sexy girl. Call me now");
            array_mesaage_rp.add("I will do everything to make you happy");
            array_mesaage_rp.add("have some fun also");
            array_mesaage_rp.add("Are you excited about this?");
            array_mesaage_rp.add("ok by");

        }
        // Fourth script, 18 lines. Index 8 matches here too, so this becomes the last of its three
        // scripts.
        if (position == 17 || position == 13 || position == 7 || position == 2 || position == 8 || position == 22) {

            array_mesaage_rp.add("Hii baby call me open");
            array_mesaage_rp.add("Video Call Me..");
            array_mesaage_rp.add("how are you dear");
            array_mesaage_rp.add("Talk with me baby");
            array_mesaage_rp.add("We can meet offline");
            array_mesaage_rp.add("Whats your name?");
            array_mesaage_rp.add("Call me for your satisfaction, my love");
            array_mesaage_rp.add("i need friend");
            array_mesaage_rp.add("Send me your pic..");
            array_mesaage_rp.add("chat with me..");
            array_mesaage_rp.add("Dear do you want to see me?");
            array_mesaage_rp.add("wanna see something special? i really apreciate it.");
            array_mesaage_rp.add("wanna see something special? i really apreciate it.");
            array_mesaage_rp.add("we can be good friends");
            array_mesaage_rp.add("I am a sexy girl. Call me now");
            array_mesaage_rp.add("I will do everything to make you happy");
            array_mesaage_rp.add("Can we date offline");
            array_mesaage_rp.add("i am looking for love and serious relationship..");


        }
        // Blank input does nothing. A typed message is appended to the sent list and also to the
        // reply list, so the reply list ends with the user's own text after the canned lines. The
        // box is cleared only after the text has been read.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_message = message_edit.getText().toString();
                if (!send_message.isEmpty()) {

                    array_mesaage_send.add(send_message);


                    array_mesaage_rp.add(send_message);
                    message_edit.getText().clear();


                    if (array_mesaage_rp.size() != 0 && !array_mesaage_rp.equals("")) {

                        // A new adapter and layout manager are attached on each send, so the view
                        // is rebuilt from the two static lists every time.
                        adapter = new GetMessageadapter(CallActivity.this, array_mesaage_send, array_mesaage_rp);
                        recyclerView_mg.setLayoutManager(new LinearLayoutManager(CallActivity.this));
                        recyclerView_mg.setAdapter(adapter);


                    }
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes through onBackPressed so the tap takes the same ad and navigation path as
                // the system back key.
                onBackPressed();
            }
        });
        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice call icon only shows a toast and starts nothing.
                Toast.makeText(CallActivity.this, "This feature is not available only for videocall feature available", Toast.LENGTH_LONG).show();
            }
        });
        img_videocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video call screen gets the same index that chose the profile and its reply
                // script.
                Intent intent = new Intent(CallActivity.this, VideopActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void banner_ads() {
        // Unlike the birthdate screen, an empty addtype adds no banner here. Only facebook or
        // admob do.
        if (Splashscreen.res_ads) {
            if (Splashscreen.addtype.equals("facebook")) {
                AdView adView = new AdView(this, Splashscreen.adsModel.getFbBanner(), AdSize.BANNER_HEIGHT_50);

                final RelativeLayout rl1 = findViewById(R.id.banner_container);
                rl1.addView(adView);
                adView.loadAd();
            } else if (Splashscreen.addtype.equals("admob")) {
                com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.setAdUnitId(Splashscreen.adsModel.getBannerKey());

                final RelativeLayout rl = findViewById(R.id.banner_container);
                rl.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

            }

        }
    }

    @Override
    public void onBackPressed() {
        // user_bk is cleared before backads runs. super.onBackPressed runs after it, so the
        // default back handling follows whatever backads has started.
        CallActivity.user_bk = false;
        backads();
        super.onBackPressed();
    }

    // Shows an interstitial once the counter is reached, otherwise returns to the list and opens the promo link.
    private void backads() {
        if (Splashscreen.res_ads) {
            // Same shared counter as the other screens. With getCounter() returning 2 and
            // increment at 1, one back press raises increment to 2 and goes on. The next back
            // press matches and tries to show the interstitial.
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        // NamelistActivity starts and this activity finishes before the
                        // interstitial is shown, so the ad appears over the list. On this path
                        // load_data is not called and no promo link opens.
                        startActivity(new Intent(CallActivity.this, NamelistActivity.class));
                        finish();
                        CustomInterstitialAds.fbinterstitialAd.show();
                    } else {
                        // While CustomInterstitialAds.ads is true, this re-checks every 1000 ms
                        // until this screen is closed. When it turns false, it falls back to
                        // load_data with no ad.
                        if (CustomInterstitialAds.ads) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        backads();
                                    }
                                }
                            }, 1000);
                        } else {
                            loadingDialog.dismiss();
                            load_data();
                        }
                    }
                } else if (Splashscreen.addtype.equals("admob")) {
                    // For admob, a non-null ginterstitialAd is taken to mean an ad is ready.
                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(CallActivity.this, NamelistActivity.class));
                        finish();
                        CustomInterstitialAds.ginterstitialAd.show(CallActivity.this);
                    } else {
                        // Same once-a-second polling as the facebook branch, keyed on
                        // ginterstitialAd instead of isAdLoaded.
                        if (CustomInterstitialAds.ads) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        backads();
                                    }
                                }
                            }, 1000);
                        } else {
                            loadingDialog.dismiss();
                            load_data();
                        }
                    }
                } else {
                    // With any other addtype the ad is skipped and increment is not reset, so it
                    // stays equal to the counter.
                    loadingDialog.dismiss();
                    load_data();
                }
            } else {
                // Below the counter, the back press only advances increment and goes on without an
                // interstitial.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        } else {
            // With res_ads off, the list opens and this screen finishes with no promo link.
            loadingDialog.dismiss();
            startActivity(new Intent(CallActivity.this, NamelistActivity.class));
            finish();

        }
    }

    /**
     * Starts NamelistActivity. When getQureka is not empty, it also opens that URL in a custom tab
     * with a red toolbar, limited to the com.android.chrome package.
     */
    private void load_data() {
        startActivity(new Intent(CallActivity.this, NamelistActivity.class));
        if (!Splashscreen.adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(CallActivity.this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }

}
