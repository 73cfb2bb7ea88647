/*
 * Shows the two level packs for the language chosen on the previous screen and sends each tap
 * either to level selection or to an in-app purchase. onCreate reads the language extra and the
 * mute flag, styles the views and attaches the click listeners. Each tap plays an optional sound,
 * runs an animation, and only acts once onAnimationEnd fires. The second pack's listener depends
 * on the language and starts a purchase through the BillingProcessor. The billing callbacks set
 * per-language purchase flags, and later taps read them. onResume refreshes the solved counters
 * from shared preferences each time the screen comes back.
 */
package com.zenvotec.master;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.zenvotec.master.Database.DatabaseAccess;
import com.zenvotec.master.Helpers.SharedPreferenceManager;
import com.zenvotec.master.model.Level;

import java.util.List;

/**
 * Acts as its own billing handler, so the purchase callbacks below run on this activity and update
 * its fields directly.
 */
public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    Toolbar toolbar;
    TextView toolbar_title;
    TextView textPack1, textPack2, textTotalSolvedPack1, textTotalSolvedPack2;
    private Typeface packFont;
    DatabaseAccess databaseAccess;
    ImageView btnPack1, btnPack2;

    /**
     * Reassigned on every tap: each tap creates a new player, and that player releases itself when
     * playback completes.
     */
    MediaPlayer  mp_button_sounds;

    /**
     * Mute setting read from shared preferences under audioBoolean. True means muted, so tap
     * sounds play only while it is false.
     */
    Boolean soundBoolean;

    public static boolean backPressed = false;

    /**
     * Created in onCreate with this activity as handler. It is given purchase results in
     * onActivityResult and released in onDestroy.
     */
    BillingProcessor bp;
    /**
     * Purchase flags, one per language, held only in memory. Each starts false on every new
     * instance of this activity and becomes true only through onProductPurchased.
     */
    Boolean isPack2Purchased = false;
    Boolean isPack2PurchasedHindi = false;
    Boolean isPack2PurchasedMarathi = false;

    public int position;
    List<Level> listCat;
    SharedPreferenceManager sharedPreferenceManager;

    /**
     * Solved counts shown as n/100 for pack one and pack two. onResume reads them from preference
     * keys whose names depend on the language.
     */
    int positionValue;
    int positionValue2;
    /**
     * Language name taken from the language extra. It is compared against English, Hindi and
     * Marathi and passed on to level selection.
     */
    String selectedLanguage;
    String listTotalSolvedLevels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        sharedPreferenceManager = new SharedPreferenceManager(MainActivity.this);

        // Font
        packFont = Typeface.createFromAsset(getAssets(), "KGHAPPY.ttf");

        // The second argument is handed to the billing library as its licence key string; results
        // come back through this activity's handler methods.
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY",this);

        // Read once here, so a mute change made on another screen is not seen until this activity
        // is created again.
        soundBoolean = sharedPreferenceManager.getBoolean("audioBoolean");

        // Getting selected language from user
        selectedLanguage = getIntent().getStringExtra("language");
        System.out.println("Selected Language From User : " + selectedLanguage);

        btnPack1 = findViewById(R.id.btnPack1);
        btnPack2 = findViewById(R.id.btnPack2);

        textTotalSolvedPack1 = findViewById(R.id.textTotalSolvedPack1);
        textTotalSolvedPack2 = findViewById(R.id.textTotalSolvedPack2);

        textPack1 = findViewById(R.id.textPack1);
        textPack2 = findViewById(R.id.textPack2);

        textPack1.setTypeface(packFont);
        textPack2.setTypeface(packFont);

        textTotalSolvedPack1.setTypeface(packFont);
        textTotalSolvedPack2.setTypeface(packFont);

        btnPack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the tap sound only when not muted. The completion listener releases each
                // player, so repeated taps do not leave players open.
                if(!soundBoolean){
                    mp_button_sounds = MediaPlayer.create(MainActivity.this, R.raw.btn_tap_sound);
                    mp_button_sounds.start();
                    mp_button_sounds.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();
                        }
                    });
                }

        // Load the animation
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.anim);
                // Navigation waits for the animation: the intent is sent from onAnimationEnd, so
                // the button finishes its effect before the screen changes.
                view.startAnimation(animation);

        // Set animation listener
                animation.setAnimationListener(new Animation.AnimationListener() {
                  @Override
                  public void onAnimationStart(Animation animation) {
                  }
                  @Override
                  public void onAnimationEnd(Animation animation) {
                      Intent i = new Intent(MainActivity.this, LevelSelectionActivity.class);
                      // Pack one always opens with Category 0 and selectedPack 0. The language is
                      // passed on so level selection can pick the matching data.
                      i.putExtra("Category", 0);
                      i.putExtra("language",selectedLanguage);
                      i.putExtra("selectedPack",0);
                      startActivity(i);
                      MainActivity.this.overridePendingTransitionEnter();
                  }
                  @Override
                  public void onAnimationRepeat(Animation animation) {
                  }
         });
            }
        });

        // At most one of the three language blocks matches, so btnPack2 gets the listener for the
        // current language. For any other language value it gets no click listener.
        if(selectedLanguage.equals("English")){
            btnPack2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!soundBoolean){
                        mp_button_sounds = MediaPlayer.create(MainActivity.this, R.raw.btn_tap_sound);
                        mp_button_sounds.start();
                        mp_button_sounds.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.release();
                            }
                        });
                    }

                    // Load the animation
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                    view.startAnimation(animation);
                    // Set animation listener
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Starts the purchase flow for the English product on every tap. The
                            // result arrives later through onActivityResult and
                            // onProductPurchased, so the flag checked next reflects only purchases
                            // already completed in this activity instance.
                            bp.purchase(MainActivity.this, "englishpaidpack1");
                            // When the flag is true, the second pack opens, marked by selectedPack
                            // 1, with the same category and language extras as pack one.
                            if(isPack2Purchased){
                                Intent i = new Intent(MainActivity.this, LevelSelectionActivity.class);
                                i.putExtra("Category", 0);
                                i.putExtra("language",selectedLanguage);
                                i.putExtra("selectedPack",1);
                                startActivity(i);
                                MainActivity.this.overridePendingTransitionEnter();
                            }
                            MainActivity.this.overridePendingTransitionEnter();

                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            });
        }

        // Same flow as the English block, using the Hindi product id and the Hindi flag.
        if(selectedLanguage.equals("Hindi")){
            btnPack2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!soundBoolean){
                        mp_button_sounds = MediaPlayer.create(MainActivity.this, R.raw.btn_tap_sound);
                        mp_button_sounds.start();
                        mp_button_sounds.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.release();
                            }
                        });
                    }

                    // Load the animation
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                    view.startAnimation(animation);
                    // Set animation listener
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bp.purchase(MainActivity.this, "hindipaidpack1");
                            if(isPack2PurchasedHindi){
                                Intent i = new Intent(MainActivity.this, LevelSelectionActivity.class);
                                i.putExtra("Category", 0);
                                i.putExtra("language",selectedLanguage);
                                i.putExtra("selectedPack",1);
                                startActivity(i);
                                MainActivity.this.overridePendingTransitionEnter();
                            }
                            MainActivity.this.overridePendingTransitionEnter();
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            });
        }

        // Same flow as the English block, using the Marathi product id and the Marathi flag.
        if(selectedLanguage.equals("Marathi")){
            btnPack2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!soundBoolean){
                        mp_button_sounds = MediaPlayer.create(MainActivity.this, R.raw.btn_tap_sound);
                        mp_button_sounds.start();
                        mp_button_sounds.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.release();
                            }
                        });
                    }

                    // Load the animation
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                    view.startAnimation(animation);
                    // Set animation listener
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bp.purchase(MainActivity.this, "marathipaidpack1");
                            if(isPack2PurchasedMarathi){
                                Intent i = new Intent(MainActivity.this, LevelSelectionActivity.class);
                                i.putExtra("Category", 0);
                                i.putExtra("language",selectedLanguage);
                                i.putExtra("selectedPack",1);
                                startActivity(i);
                                MainActivity.this.overridePendingTransitionEnter();
                            }
                            MainActivity.this.overridePendingTransitionEnter();
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            });
        }
    }

    /**
     * Finishes the activity and applies the reverse slide, so returning to the previous screen
     * animates opposite to the way this one entered.
     */
    public void onBackPressed() {
        this.finish();
        overridePendingTransitionExit();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Opens the database on every resume, so the pack list is loaded again when the user
        // returns from level selection.
        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        // Each language reads its own pair of keys. For example, if gridPositionHindi holds 37 and
        // gridPosition2Hindi holds 5, the labels read 37/100 and 5/100.
        if(selectedLanguage.equals("English")){
            listCat = databaseAccess.getPackList();

            positionValue = sharedPreferenceManager.getInt("gridPosition");
            textTotalSolvedPack1.setText(positionValue + "/100");

            positionValue2 = sharedPreferenceManager.getInt("gridPosition2");
            textTotalSolvedPack2.setText(positionValue2 + "/100");
        }
        else if(selectedLanguage.equals("Marathi")) {
            listCat = databaseAccess.getPackListMarathi();

            positionValue = sharedPreferenceManager.getInt("gridPositionMarathi");
            textTotalSolvedPack1.setText(positionValue + "/100");

            positionValue2 = sharedPreferenceManager.getInt("gridPosition2Marathi");
            textTotalSolvedPack2.setText(positionValue2 + "/100");
        }
        else if(selectedLanguage.equals("Hindi")) {
            listCat = databaseAccess.getPackListHindi();

            positionValue = sharedPreferenceManager.getInt("gridPositionHindi");
            textTotalSolvedPack1.setText(positionValue + "/100");

            positionValue2 = sharedPreferenceManager.getInt("gridPosition2Hindi");
            textTotalSolvedPack2.setText(positionValue2 + "/100");
        }

        super.onResume();
        sharedPreferenceManager = new SharedPreferenceManager(MainActivity.this);

    }
    /**
     * Forward slide used when another screen starts: the new screen comes in from the right while
     * this one leaves to the left.
     */
    protected void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Mirror image of the enter slide, used when leaving through the back button.
     */
    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

/**
 * Sets a flag only when the product id matches the current language, so buying one language's pack
 * does not unlock another's in this screen. The flag lasts only as long as this activity.
 */
@Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        if(selectedLanguage.equals("English") && "englishpaidpack1".equals(productId)) isPack2Purchased = true;
        if(selectedLanguage.equals("Hindi") && "hindipaidpack1".equals(productId)) isPack2PurchasedHindi = true;
        if(selectedLanguage.equals("Marathi") && "marathipaidpack1".equals(productId)) isPack2PurchasedMarathi = true;
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Errors get no handling, so a failed or cancelled purchase leaves every flag as it was.
     */
    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library sees activity results first so it can complete a purchase. Only
        // results it does not claim go on to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection before the activity is torn down. The null check guards
        // the release call.
        if (bp != null)
            bp.release();

        super.onDestroy();

    }

}
