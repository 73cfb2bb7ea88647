/*
 * Start screen that lets the user pick a language from a spinner, turn tap sounds on or off, and
 * move on to the pack screen or the promotion screen. The spinner listener stores the chosen
 * language in selectedLang. After its animation ends, the play button sends that value to
 * MainActivity as the language extra. The sound buttons write audioBoolean to shared preferences,
 * the same key MainActivity reads, with true meaning muted. Back asks for confirmation before
 * finishing.
 */
package com.zenvotec.master;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotec.master.Adapter.SpinnerAdapter;
import com.zenvotec.master.Helpers.SharedPreferenceManager;

public class SplashScreen extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title;

    ImageView  btnPlay;
    Button btnOtherApps;

    /**
     * The order must match what the spinner shows, because the selected position is used directly
     * as an index into this array.
     */
    String[] languages = {"English", "Hindi", "Marathi"};

    String selectedLang;
    String strSelectedLang;
    public MediaPlayer  mp_bg;

    /**
     * Mute state shared through a static field. It is set to true by the mute button and to false
     * by the unmute button.
     */
    public static Boolean isSoundMute=false;
    MediaPlayer  mp_button_sounds;

    TextView selectLangText;
    Typeface wordFont;
    Button buttonSoundMute,buttonSoundUnmute;
    /**
     * Static, loaded here from the font asset and reachable from other classes as
     * SplashScreen.typeface.
     */
    public static Typeface typeface;
    Boolean soundBoolean;
    SharedPreferenceManager sharedPreferenceManager;

    Boolean isLangSelected;
    String prefSelectedLang;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        wordFont = Typeface.createFromAsset(getAssets(), "Bitter-Regular.otf");
        sharedPreferenceManager = new SharedPreferenceManager(SplashScreen.this);
        typeface = Typeface.createFromAsset(getAssets(), "KGHAPPY.ttf");

        btnPlay = findViewById(R.id.btn_play);
        buttonSoundMute = findViewById(R.id.button_sound_mute);
        buttonSoundUnmute = findViewById(R.id.button_sound_unmute);
        btnOtherApps = findViewById(R.id.button_other_apps);

        // Code for spinner starts below
        Spinner spin = findViewById(R.id.simpleSpinner);

        // The adapter is given this same array, so spinner position n shows languages[n].
        SpinnerAdapter customAdapter = new SpinnerAdapter(getApplicationContext(), languages);
        spin.setAdapter(customAdapter);

        btnPlay.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(final View view) {

                                           // Load the animation
                                           Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim);

                                           // Sound added here
                                           if(!soundBoolean){
                                               // soundBoolean is assigned further down in onCreate.
                                               // This code runs only on a click, after onCreate has
                                               // returned, so the field already holds the stored
                                               // value here.
                                               mp_button_sounds = MediaPlayer.create(SplashScreen.this, R.raw.btn_tap_sound);
                                               mp_button_sounds.start();
                                               mp_button_sounds.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                   @Override
                                                   public void onCompletion(MediaPlayer mediaPlayer) {
                                                       mediaPlayer.release();
                                                   }
                                               });
                                           }

                                           // Set animation listener
                                           animation.setAnimationListener(new Animation.AnimationListener() {
                                               @Override
                                               public void onAnimationStart(Animation animation) {
                                               }
                                               @Override
                                               public void onAnimationEnd(Animation animation) {
                                                   // selectedLang comes from the spinner listener.
                                                   // Android spinners report their initial selection
                                                   // after layout, so position 0, English, is normally
                                                   // stored before the first tap.
                                                   Intent i = new Intent(SplashScreen.this, MainActivity.class);
                                                   i.putExtra("language",selectedLang);
                                                   startActivity(i);
                                                   SplashScreen.this.overridePendingTransitionEnter();
                                               }
                                               @Override
                                               public void onAnimationRepeat(Animation animation) {
                                               }
                                           });

                                           // Started after the listener is attached, so
                                           // onAnimationEnd will reach the navigation code.
                                           view.startAnimation(animation);
                                       }
                                   });

        btnOtherApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Load the animation
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.anim);

               // Sound added here
                if(!soundBoolean){
                    mp_button_sounds = MediaPlayer.create(SplashScreen.this, R.raw.btn_tap_sound);
                    mp_button_sounds.start();
                    mp_button_sounds.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();
                        }
                    });
                }

               // Set animation listener
                animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Opens the promotion screen with no extras.
                    Intent i = new Intent(SplashScreen.this, CrossPromotionActivity.class);
                    startActivity(i);
                    SplashScreen.this.overridePendingTransitionEnter();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                });
                view.startAnimation(animation);
            }
        });

        // Read after the click listeners are set up. The listeners read the field only when a
        // click arrives, and by then it holds this value.
        soundBoolean = sharedPreferenceManager.getBoolean("audioBoolean");

        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView,
                                       int position, long id) {
                // position indexes languages directly; for example, position 2 selects Marathi.
                selectedLang = languages[position];
                isLangSelected = true;
                strSelectedLang = selectedLang;
                System.out.println("strSelected Language : " + strSelectedLang );
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Asks for confirmation instead of leaving at once. Yes finishes this screen, and No only
     * dismisses the dialog.
     */
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.app_name)
                .setMessage(R.string.close_app)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                }).show();

    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the button that matches the stored state. While sound is on, the mute button is
        // made visible; while muted, the unmute button shows and the mute button is hidden.
        if(!soundBoolean){
            buttonSoundMute.setVisibility(View.VISIBLE);
        }
        else{
            buttonSoundUnmute.setVisibility(View.VISIBLE);
            buttonSoundMute.setVisibility(View.GONE);
        }

        // Listeners are attached again on every resume, each replacing the one set on the previous
        // resume.
        buttonSoundMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Muting stores true under audioBoolean, which both screens read as no tap sounds.
                // The branch below then hides the mute button and shows the unmute button.
                soundBoolean = true;
                sharedPreferenceManager.setBoolean("audioBoolean",soundBoolean);

                System.out.println("soundBoolean Value 1 :: " + soundBoolean);
                if(soundBoolean){
                    buttonSoundMute.setVisibility(View.GONE);
                    buttonSoundUnmute.setVisibility(View.VISIBLE);
                }
                else{
                    buttonSoundMute.setVisibility(View.VISIBLE);
                    buttonSoundUnmute.setVisibility(View.GONE);
                }
                isSoundMute = true;
            }
        });

        buttonSoundUnmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unmuting stores false, so tap sounds play again, and the buttons swap back.
                soundBoolean = false;
                sharedPreferenceManager.setBoolean("audioBoolean",soundBoolean);

                System.out.println("soundBoolean Value 2 :: " + soundBoolean);
                if(!soundBoolean){
                    buttonSoundUnmute.setVisibility(View.GONE);
                    buttonSoundMute.setVisibility(View.VISIBLE);
                }
                else{
                    buttonSoundUnmute.setVisibility(View.VISIBLE);
                    buttonSoundMute.setVisibility(View.GONE);
                }
                isSoundMute = false;
            }
        });
    }
    /**
     * Forward slide used after starting another screen: the new one enters from the right while
     * this one leaves to the left.
     */
    protected void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
