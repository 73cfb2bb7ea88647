/*
 * Runs a sentence-building game: the words of a stored sentence appear as shuffled tiles, and the
 * player taps them in sentence order while a 60-second countdown runs and wrong taps use up three
 * lives. onCreate reads the language and level numbers from the launching Intent, loads that
 * language's sentence list, prepares sound players and calls loadRandomSentence.
 * loadRandomSentence builds the tiles for the sentence at index count and a result dialog, and
 * wires their handlers. Each tile's click handler checks the word against map, moves right words
 * to the answer area through createText, and on finishing or losing all lives fills and shows the
 * dialog, scores stars and stores them. The dialog's OK and replay buttons go through
 * loadNextSentence, which clears the board and timer and calls loadRandomSentence again.
 */
package com.zenvotec.master;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.master.Database.DatabaseAccess;
import com.zenvotec.master.Helpers.MyCountDownTimer;
import com.zenvotec.master.Helpers.SharedPreferenceManager;
import com.zenvotec.master.model.SentenceDetails;
import com.zenvotec.master.model.WordClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Nearly all game state lives in fields shared between the tile click handlers and the dialog
 * buttons; the static ones keep their values across instances of this activity for as long as the
 * process lives.
 */
public class CreateSentenceActivity extends AppCompatActivity {
    /**
     * Rebuilt on every loadRandomSentence call; the handlers read this static field when they run,
     * so they act on whichever dialog was built last.
     */
    public static Dialog dialog;
    public static Typeface wordFont;
    public static Typeface correctSentenceFont;
    public static TextView textTimer;
    boolean sharePressed;
    /**
     * animMove holds the move animation of the most recent answer tile, which the completion
     * branch listens to before showing the result dialog.
     */
    Animation animMove,animTogether;
    Drawable bgDrawable;
    /**
     * Before each sound plays, its field is given a new player from MediaPlayer.create, and every
     * player except mp_correct releases itself in a completion listener, so a field only refers to
     * the newest player.
     */
    MediaPlayer mp_tap, mp_wrong, mp_fail, mp_bg, mp_correct, mp_temp, star_sound;
    public static Button dialogButtonReplay;

    TextView newText1,textTimeTaken,textTimeTakenSeconds,textMistakes,textMistakesText;
    TextView textChild,textEnglishTranslation;
    /**
     * Set by the replay button and cleared by the OK button; while true, loadRandomSentence reuses
     * the current word list and does not move count forward.
     */
    boolean btnReplayPressed;
    int translationX;
    LinearLayout linear_layout_next_line,linear_layout_next_line2,linear_layout2_next_line,linear_layout2_next_line2,root,root2;
    private CountDownTimer countDownTimer;


    /**
     * i is a shared loop index: after the tile loop it equals the number of tiles, and createText
     * uses it as the answer tile id. nextWordIndex is the sentence position the next tap must
     * match; mistakes holds the wrong taps shown in the dialog, 0 to 3.
     */
    int i=0,nextWordIndex=0,correctSoundIndex,updateLevelCount=1,mistakes=0;
    /**
     * Holds the shuffled word tiles still waiting to be tapped.
     */
    private FlowLayout linearLayoutWordContainer;
    /**
     * Receives an answer tile for each right tap, so it fills in sentence order.
     */
    private FlowLayout linearLayoutAnswerWordContainer;
    Button dialogButton,loadNextQuest;
    DatabaseAccess databaseAccess;

    List<SentenceDetails> sentenceList = new ArrayList<>();
    /**
     * After the first sentence has been loaded, shuffledMylist and mylist refer to the same list
     * object, so clearing or shuffling one changes the other.
     */
    ArrayList<WordClass> mylist = new ArrayList<>();
    ArrayList<WordClass> shuffledMylist = new ArrayList<>();
    TextView textCorrectSentence;
    public static TextView textTryAgain,textTryAgainEng;
    ImageView star1,star2,star3;
    /**
     * Static, so sentences solved during this process stay recorded across instances; the OK
     * button adds each sentence once, with count as its id.
     */
    public static List<String> solvedSentenceList = new ArrayList<>();
    public static List<String> solvedSentenceListIds = new ArrayList<>();

    /**
     * Index into sentenceList of the next sentence to load. It starts at currentLevel - 1 and is
     * incremented after each non-replay load, so while a sentence is on screen it equals that
     * sentence's 1-based level: currentLevel 4 loads index 3 and leaves count at 4.
     */
    int count;

    public static boolean isLevelPrevSolved;
    SharedPreferenceManager sharedPreferenceManager;

    /**
     * Countdown tick period of 1000 ms, one tick per second.
     */
    private final long interval = 1 * 1000;

    private long startTime;
/**
 * Stops loadRandomSentence from starting a timer twice; each place in this class that cancels the
 * timer also clears this flag.
 */
private boolean timerHasStarted = false;
    ImageView life1,life2,life3;
    /**
     * Lives left for the current sentence, from 3 down to 0. Because it is static, it is set back
     * to 3 in onCreate and whenever a sentence ends or reloads.
     */
    public static int lifeCount=3;
    ImageView quoteImage;
    String starScore;

    /**
     * Maps a word's position in the sentence to its text. It is built before the shuffle, so it
     * keeps sentence order. Between sentences its keys are overwritten, not cleared.
     */
    Map<Integer, String> map = new HashMap<>();

    /**
     * Taken from the Intent and increased by one on each OK press; both level numbers are passed
     * to the database level update.
     */
    int currentLevel;
    String sentence;
    Random r;
    SentenceDetails sentenceDetails;
    String expectedWord;
    String selectedLang;
    Boolean soundBoolean;
    String sentenceTransList;
    private int progressStatus = 0;
    private Handler handler = new Handler();
    String word,splittedString;
    private int nextLevel;
    Thread thread;
    boolean threadStop;
    /**
     * The success sound is picked at random from these clips, and the index is drawn again on each
     * completion.
     */
    int[] correctSounds = new int[]{
            R.raw.awesome,

            R.raw.goodjob,

            R.raw.welldone,

            R.raw.fantastic,

    };

    /**
     * Stars won on the last finished sentence, 1 to 3; stored as a string in preferences and in
     * the language's level table.
     */
    public static int starCount=0;
    private int selectedPack;
    String category;
    String strSentenceTransList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title request has to come before setContentView, because window features cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_create_sentence);
        // Sound setting; sounds play only while this is false
        sharedPreferenceManager = new SharedPreferenceManager(this);
        soundBoolean = sharedPreferenceManager.getBoolean("audioBoolean");

        selectedPack = getIntent().getIntExtra("selectedPack", 0);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int width = displaymetrics.widthPixels;
        r = new Random();
        translationX = r.nextInt(width);

        // Both fonts load from the app's assets and are static, so they stay in memory after this
        // instance is gone; createFromAsset throws if the file is missing.
        wordFont = Typeface.createFromAsset(this.getAssets(), "Bitter-Regular.otf");
        correctSentenceFont = Typeface.createFromAsset(this.getAssets(), "KGHAPPY.ttf");

        linearLayoutWordContainer = findViewById(R.id.llWordContainer);
        linearLayoutAnswerWordContainer = findViewById(R.id.llAnswerWordContainer);


        life1 = findViewById(R.id.life_1);
        life2 = findViewById(R.id.life_2);
        life3 = findViewById(R.id.life_3);

        textTimer = findViewById(R.id.timer);


        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        category = getIntent().getStringExtra("Category");
        selectedLang = getIntent().getStringExtra("language");
        // Both level extras default to 0 when absent. count is one less than the level number, so
        // level 1 reads index 0 of the sentence list.
        currentLevel = getIntent().getIntExtra("currentLevel", 0);
        nextLevel = getIntent().getIntExtra("nextLevel", 0);
        System.out.println("current Level ::::::::: "+currentLevel);
        System.out.println("Next Level ::::::::: "+nextLevel);
        count = currentLevel-1;
        System.out.println("count Level ::::::::: "+count);

        // Only English, Marathi and Hindi load a list; any other value leaves sentenceList as the
        // empty list it was created with.
        if(selectedLang.equals("English"))
        {
            sentenceList = databaseAccess.getSentenceList();

        }
        else if(selectedLang.equals("Marathi"))
        {
            sentenceList = databaseAccess.getSentenceListMarathi();

        }
        else if(selectedLang.equals("Hindi"))
        {
            sentenceList = databaseAccess.getSentenceListHindi();

        }

        // These players exist from the start; later taps replace them with new players before
        // playing.
        mp_tap = MediaPlayer.create(CreateSentenceActivity.this, R.raw.btn_tap_sound);
        mp_wrong= MediaPlayer.create(CreateSentenceActivity.this, R.raw.wrong_sound);
        mp_fail= MediaPlayer.create(CreateSentenceActivity.this, R.raw.failure_sound);
        mp_temp= MediaPlayer.create(CreateSentenceActivity.this, R.raw.mp_temp);
        star_sound= MediaPlayer.create(CreateSentenceActivity.this, R.raw.star_sound);

        Random randomCorrect = new Random();
        // The index is drawn from every entry of correctSounds.
        correctSoundIndex = randomCorrect.nextInt(correctSounds.length);

        // This player is the one loadNextSentence releases when the first reload happens.
        mp_correct= MediaPlayer.create(getApplicationContext(), correctSounds[correctSoundIndex]);


        // lifeCount is static, so a life lost in a level that was left must not carry into this one.
        lifeCount = 3;
        loadRandomSentence();
    }

/**
 * Builds the board for the sentence at index count, or rebuilds the previous one on replay. It
 * starts a 60-second timer if none is running, splits the sentence into WordClass items, shuffles
 * them into tiles, creates the language's result dialog and wires the tile and button handlers.
 * Callers have to clear both containers first, as loadNextSentence does, or the new tiles are
 * added next to the old ones.
 */
public void loadRandomSentence(){

    threadStop = false;
    // 60 * 1000 ms gives a 60-second countdown that ticks every interval.
    startTime = 60 * 1000;
    countDownTimer = new MyCountDownTimer(startTime, interval);
    if (!timerHasStarted) {
        countDownTimer.start();
        timerHasStarted = true;

    }

    // On replay the word list, map and sentence from the last build are reused without a new
    // shuffle, so the same tiles come back in the same order.
    if(!btnReplayPressed) {
        sentenceDetails = sentenceList.get(count);
        // From the second sentence on, shuffledMylist is the same object as mylist because of the
        // assignment below, so this clear also empties mylist before the new words go in.
        shuffledMylist.clear();
        sentence = sentenceDetails.getCorrectSentence();

        starScore = sentenceDetails.getStarCount();
        System.out.println("***starScore ::: "+starScore);
        String[] spltSentenceStr = sentence.split(" ");

        i = 0;
        while (i < spltSentenceStr.length)
        {
            splittedString = spltSentenceStr[i];
            mylist.add(new WordClass(i, splittedString));
            System.out.println("My List is ::: " + mylist);
            i++;
        }

        i =0;
        // Keys 0 to n-1 are written for the current sentence. Keys left from a longer earlier
        // sentence stay in map but are never read, because completion is checked against
        // mylist.size() before nextWordIndex can reach them.
        while(i<mylist.size()){
            map.put(mylist.get(i).wordId,mylist.get(i).word);
            i++;
        }

        // No copy is made: both names now refer to one list, so the shuffle below also reorders
        // mylist. Sentence order survives only in map and in each item's wordId.
        shuffledMylist = mylist;
        Collections.shuffle(shuffledMylist);

        System.out.println("Shuffled My List is ::: " + shuffledMylist);
    }

     // A new dialog is made on each load, and its views are looked up again further down, so the
     // view fields point into the current dialog.
     dialog = new Dialog(this, R.style.CustomDialogTheme);
        // Only the three known languages set a layout; the view lookups below need that layout's
        // ids.
        if(selectedLang.equals("English"))
    {
        dialog.setContentView(R.layout.custom_dialog);
    }
    else if(selectedLang.equals("Marathi"))
    {
        dialog.setContentView(R.layout.custom_dialog_marathi);
    }
    else if(selectedLang.equals("Hindi"))
    {
        dialog.setContentView(R.layout.custom_dialog_hindi);
    }
        dialog.setCancelable(false);
        dialog.setTitle("Your Score : ");

        // On replay count stays the same, so the same sentence comes back. Otherwise it moves past
        // the sentence just loaded: index 3 leaves count at 4.
        if (!btnReplayPressed) {
            count++;
            System.out.println("Count ::: "+count);
        }

    LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    // The loop uses the shared field i, so i equals the number of tiles when the loop ends. Each
    // tile's id is its position in the shuffled list, which keeps ids unique within this
    // container.
    for ( i = 0; i < shuffledMylist.size(); i++) {
        final TextView newText = new TextView(this);

        // set the ID
        newText.setId(i);

        Animation animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.text_entry_anim);
        newText.startAnimation(animRight);

        newText.setText(shuffledMylist.get(i).word);
        newText.setTypeface(wordFont);
        newText.setPadding(20, 10, 20, 10);
        newText.setTextColor(getResources().getColor(R.color.colorWhite));
        // A new typed array is obtained for each tile and recycled as soon as its resource id has
        // been read.
        TypedArray images = getResources().obtainTypedArray(R.array.loading_images);
        // pick random background
        final int choice = (int) (Math.random() * images.length());
        // choice ranges from 0 to length - 1; color_bg1 is the fallback if that entry holds no
        // resource.
        newText.setBackgroundResource(images.getResourceId(choice, R.drawable.color_bg1));

        images.recycle();

        // One params object is shared by every tile, and each pass sets the same margins on it.
        params.setMargins(10, 10, 10, 10);

        newText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.new_text_size));
        newText.setShadowLayer(1.0f, 1.0f, -1.0f, Color.BLACK);
        newText.setGravity(Gravity.CENTER);
        newText.setSingleLine(true);
        newText.setMaxLines(1);
        //add the textview to the layout
        linearLayoutWordContainer.addView(newText, params);



        // Tiles are matched by their text, found through their id, so when a word appears twice in
        // a sentence either of its tiles counts as right.
        newText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This is read before nextWordIndex moves on, so the answer tile gets the word that
                // was expected.
                expectedWord = map.get(nextWordIndex);

                // a tap is right only when the word is the next one of the sentence
                if (getTextFromTextView(v.getId(), linearLayoutWordContainer).equals(map.get(nextWordIndex))) {

                    // Incrementing first lets the completion check below see the new count: the
                    // last right tap of a three-word sentence raises nextWordIndex to 3, which
                    // equals mylist.size().
                    nextWordIndex++;
                    // The answer tile gets the tapped tile's background drawable, so the word
                    // keeps its colour when it moves across.
                    bgDrawable = newText.getBackground();
                    if (!soundBoolean) {
                        // Each tap gets its own player, which releases itself when it finishes, so
                        // quick taps do not have to share one player.
                        mp_tap = MediaPlayer.create(CreateSentenceActivity.this, R.raw.btn_tap_sound);
                        mp_tap.start();

                        mp_tap.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    }
                    // The answer tile shows expectedWord; after a right tap it is the same text as
                    // the tapped tile.
                    createText(expectedWord, bgDrawable);
                    // Removing the tapped tile does not change the ids of the others, because each
                    // tile keeps the id it was given when built.
                    linearLayoutWordContainer.removeView(v);

                } else {

                    Animation animation = AnimationUtils.loadAnimation(CreateSentenceActivity.this,
                            R.anim.anim_shake_2);
                    newText.startAnimation(animation);

                    if (!soundBoolean) {
                        mp_wrong = MediaPlayer.create(CreateSentenceActivity.this, R.raw.wrong_sound);
                        mp_wrong.start();

                        mp_wrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    }
                    // Each wrong tap costs one life, and the hearts and mistakes follow the new
                    // value: a second wrong tap leaves lifeCount at 1, hides life2 and sets
                    // mistakes to 2.
                    lifeCount--;

                    if (lifeCount == 2) {
                        life1.setVisibility(View.GONE);
                        mistakes = 1;
                    } else if (lifeCount == 1) {
                        life2.setVisibility(View.GONE);
                        mistakes = 2;
                    } else if (lifeCount == 0) {
                        life3.setVisibility(View.GONE);
                        mistakes = 3;
                    }

                    // With no lives left, the dialog switches to its failure form: the correct
                    // sentence and quote are hidden, and the try-again text and replay button are
                    // shown.
                    if (lifeCount <= 0) {
                        textCorrectSentence.setVisibility(View.INVISIBLE);
                        quoteImage.setVisibility(View.INVISIBLE);
                        textTryAgain.setVisibility(View.VISIBLE);
                        textTryAgain.setTypeface(correctSentenceFont);
                        dialogButtonReplay.setVisibility(View.VISIBLE);

                        // The timer is stopped and its flag cleared, so the next load starts a new
                        // 60 seconds.
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        // Resetting nextWordIndex here keeps the completion check below from firing
                        // on the same tap that used up the last life.
                        nextWordIndex = 0;
                        threadStop = true;
                        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                        dialog.show();
                        // lifeCount is reset here, but the hearts stay hidden until the replay
                        // handler shows them again.
                        lifeCount = 3;

                        if (!soundBoolean) {
                            mp_fail = MediaPlayer.create(CreateSentenceActivity.this, R.raw.failure_sound);
                            mp_fail.start();
                            mp_fail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                        }
                    }

                }



                // Reached when the number of right taps equals the number of words. It stops the
                // timer and fills the success form of the dialog with time, mistakes and stars.
                if (nextWordIndex >= mylist.size()) {

                    countDownTimer.cancel();
                    timerHasStarted = false;
                    nextWordIndex = 0;

                    // timeTaken is a static value on the timer class, read as it stands at the
                    // moment the last word is placed.
                    textTimeTaken.setText(Integer.toString(MyCountDownTimer.timeTaken) + " ");

                    if (selectedLang.equals("English")) {
                        textTimeTakenSeconds.setText("seconds");
                    }
                    else if(selectedLang.equals("Marathi")){
                        textTimeTakenSeconds.setText("सेकंद");
                    }
                    else{
                        textTimeTakenSeconds.setText("सेकंद");
                    }

                    textTimeTaken.setTypeface(correctSentenceFont);
                    textTimeTakenSeconds.setTypeface(correctSentenceFont);

                    // Exactly one mistake gets the singular label; zero, two and three get the
                    // plural.
                    if (mistakes == 1) {


                        textMistakes.setText(mistakes + " ");
                        if(selectedLang.equals("English")) {
                            textMistakesText.setText("mistake");
                        }
                        else if(selectedLang.equals("Marathi")){
                            textMistakesText.setText ("चूक");
                        }
                        else{
                            textMistakesText.setText ("गलत");
                        }
                    } else {

                        textMistakes.setText(mistakes + " ");
                        if(selectedLang.equals("English")) {
                            textMistakesText.setText("mistakes");
                        }
                        else if(selectedLang.equals("Marathi")){
                            textMistakesText.setText ("चुका");
                        }
                        else{
                            textMistakesText.setText ("गलतिया");
                        }
                    }

                    textMistakes.setTypeface(correctSentenceFont);
                    textMistakesText.setTypeface(correctSentenceFont);

                    // A new success clip is chosen here, but its player is only created when the
                    // answer animation ends.
                    Random randomCorrect = new Random();
                    // The index is drawn from every entry of correctSounds.
                    correctSoundIndex = randomCorrect.nextInt(correctSounds.length);


                    final Animation myAnimStar1 = AnimationUtils.loadAnimation(CreateSentenceActivity.this, R.anim.star_anim);
                    final Animation myAnimStar2 = AnimationUtils.loadAnimation(CreateSentenceActivity.this, R.anim.star_anim);
                    final Animation myAnimStar3 = AnimationUtils.loadAnimation(CreateSentenceActivity.this, R.anim.star_anim);

                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                    // animMove belongs to the answer tile createText just added, so the dialog
                    // opens only after the last word has finished moving into place.
                    animMove.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            dialog.show();
                            lifeCount = 3;
                            // The stored unlockLevel goes up by one only when it equals count, the
                            // 1-based level just solved: solving level 4 with 4 stored saves 5,
                            // and later solving level 2 leaves it at 5.
                            int previousValue = sharedPreferenceManager.getInt("unlockLevel");

                            if(count==previousValue) {
                                previousValue = previousValue + 1;
                                System.out.println("Prev value after + 1 ::: "+previousValue);
                                sharedPreferenceManager.setInt("unlockLevel",previousValue);
                            }

                            if (!soundBoolean) {
                                // This player gets no release listener; loadNextSentence releases
                                // it when the next sentence loads.
                                mp_correct = MediaPlayer.create(getApplicationContext(), correctSounds[correctSoundIndex]);
                                mp_correct.start();
                            }

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });


                    // lifeCount still holds the lives left here and is reset to 3 only after the
                    // stars are chosen. Three lives give three stars, two give two, one gives one.
                    // It cannot be 0 here, because a tap that reaches 0 also resets nextWordIndex.
                    if (lifeCount == 3) {

                        // Three lives left means no wrong taps, so the dialog's mistake count is
                        // cleared.
                        mistakes = 0;
                        starCount = 3;
                        sharedPreferenceManager.setString("starScore", "3");
                        // With three lives the stars are revealed in a chain: star1 after a
                        // one-second delay, then each star's animation end reveals the next one
                        // and plays the star sound.
                        myAnimStar1.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                star2.setVisibility(View.VISIBLE);
                                if (!soundBoolean) {
                                    star_sound = MediaPlayer.create(CreateSentenceActivity.this, R.raw.star_sound);
                                    star_sound.start();

                                    star_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mp.release();
                                        }
                                    });
                                }
                                System.out.println("Star 2");
                                myAnimStar2.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        star3.setVisibility(View.VISIBLE);

                                        if (!soundBoolean) {
                                            star_sound = MediaPlayer.create(CreateSentenceActivity.this, R.raw.star_sound);
                                            star_sound.start();

                                            star_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mp.release();
                                                }
                                            });
                                        }
                                        star3.startAnimation(myAnimStar3);
                                        System.out.println("Star 3");

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                star2.startAnimation(myAnimStar2);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        // This local Handler hides the field of the same name; it posts the reveal
                        // of star1 to run one second later on the main thread.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                star1.setVisibility(View.VISIBLE);
                                if (!soundBoolean) {
                                    star_sound = MediaPlayer.create(CreateSentenceActivity.this, R.raw.star_sound);
                                    star_sound.start();

                                    star_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mp.release();
                                        }
                                    });
                                }

                                star1.startAnimation(myAnimStar1);
                            }
                        }, 1000);


                    } else if (lifeCount == 2) {
                        // Two lives: star1 is shown straight away and its animation end reveals
                        // star2; star3 is not revealed in this branch.
                        starCount = 2;
                        sharedPreferenceManager.setString("starScore", "2");

                        star1.setVisibility(View.VISIBLE);
                        if (!soundBoolean) {
                            star_sound = MediaPlayer.create(CreateSentenceActivity.this, R.raw.star_sound);
                            star_sound.start();

                            star_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                        }
                        myAnimStar1.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                star2.setVisibility(View.VISIBLE);

                                if (!soundBoolean) {
                                    star_sound = MediaPlayer.create(CreateSentenceActivity.this, R.raw.star_sound);
                                    star_sound.start();

                                    star_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mp.release();
                                        }
                                    });
                                }
                                star2.startAnimation(myAnimStar2);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        star1.startAnimation(myAnimStar1);
                    } else if (lifeCount == 1) {
                        // One life: only star1 is shown and animated.
                        starCount = 1;
                        sharedPreferenceManager.setString("starScore", "1");

                        star1.setVisibility(View.VISIBLE);
                        if (!soundBoolean) {
                            star_sound = MediaPlayer.create(CreateSentenceActivity.this, R.raw.star_sound);
                            star_sound.start();

                            star_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                        }
                        star1.startAnimation(myAnimStar1);
                    }

                    // Lives are reset only after the star branch above has read them.
                    lifeCount = 3;
                    threadStop = true;
                    // The success form shows the whole sentence in its original order, taken from
                    // the sentence field rather than from the tiles.
                    textCorrectSentence.setText(sentence);
                    textCorrectSentence.setTypeface(correctSentenceFont);

                    dialogButton.setVisibility(View.VISIBLE);

                    dialogButtonReplay.setVisibility(View.VISIBLE);

                    // The star count goes into the selected language's level table together with
                    // the current and next level numbers.
                    if(selectedLang.equals("English"))
                    {
                        databaseAccess.updateLevelList(String.valueOf(starCount), currentLevel, nextLevel);
                    }
                    else if(selectedLang.equals("Marathi"))
                    {
                        databaseAccess.updateLevelListMarathi(String.valueOf(starCount), currentLevel, nextLevel);
                    }
                    else if(selectedLang.equals("Hindi"))
                    {
                        databaseAccess.updateLevelListHindi(String.valueOf(starCount), currentLevel, nextLevel);
                    }

                }
                word = getTextFromTextView(v.getId(), linearLayoutWordContainer);

            }


        });


        // The dialog views are looked up after the tiles are built but before this method returns,
        // so they are set before any tap can run.
        dialogButton = dialog.findViewById(R.id.dialogButtonOK);
        Button dialogButtonHome = dialog.findViewById(R.id.dialogButtonHome);
        dialogButtonReplay = dialog.findViewById(R.id.dialogButtonReplay);
        textCorrectSentence = dialog.findViewById(R.id.textCorrectSentence);
        textTryAgain = dialog.findViewById(R.id.textTryAgain);
        textTimeTaken = dialog.findViewById(R.id.textTimeTaken);
        textMistakes = dialog.findViewById(R.id.textMistakes);
        textTimeTakenSeconds = dialog.findViewById(R.id.textTimeTakenSeconds);
        textMistakesText = dialog.findViewById(R.id.textMistakesString);
        quoteImage = dialog.findViewById(R.id.quoteImage);
        star1 = dialog.findViewById(R.id.star_1);
        star2 = dialog.findViewById(R.id.star_2);
        star3 = dialog.findViewById(R.id.star_3);


        // Moves on to the next sentence once the button's press animation has ended.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                v.startAnimation(animation);


                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dialog.dismiss();
                        // Both level numbers go up by one, in step with count, which already moved
                        // past the solved sentence when it was loaded.
                        currentLevel++;
                        System.out.println("current Level after ::::::::: "+currentLevel);
                        nextLevel++;
                        btnReplayPressed = false;
                        timerHasStarted = false;
                        nextWordIndex = 0;
                        // The contains check keeps a sentence from being added twice. Its id is
                        // count, the level number just solved, stored as a string.
                        if (!solvedSentenceList.contains(sentence)) {
                            solvedSentenceList.add(sentence);
                            solvedSentenceListIds.add(String.valueOf(count));

                        }
                        updateLevelCount++;
                        System.out.println("Solved Sentence List :: " + solvedSentenceList);
                        System.out.println("Update Level count : " + updateLevelCount);

                        loadNextSentence();
                        progressStatus = 0;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });


        dialogButtonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                v.startAnimation(animation);


                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above SplashScreen if it
                        // is already in the task; the dialog is dismissed after the start call.
                        Intent i = new Intent(CreateSentenceActivity.this, SplashScreen.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });


        dialogButtonReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                v.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Replay brings back three lives and the hearts, and sets btnReplayPressed
                        // so loadRandomSentence reuses the same word list without moving count.
                        lifeCount = 3;
                        life1.setVisibility(View.VISIBLE);
                        life2.setVisibility(View.VISIBLE);
                        life3.setVisibility(View.VISIBLE);
                        btnReplayPressed = true;
                        nextWordIndex = 0;

                        dialog.dismiss();

                        loadNextSentence();
                        progressStatus = 0;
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
     * Returns the text of the child whose id is positionOfTextView, or the empty string when no
     * child matches. A TextView child is matched directly; any other child is searched with
     * findViewById. Every child is checked and the last match wins, so with a duplicate id the
     * later child's text is returned.
     */
    public String getTextFromTextView(int positionOfTextView, FlowLayout mLinearLayout) {
        String mString = "";

        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {

            if (mLinearLayout.getChildAt(i) != null) {


                View mView = mLinearLayout.getChildAt(i);

                if (mView instanceof TextView) {

                    TextView mTextView = (TextView) mView;

                    if ((mTextView != null) && (mTextView.getId() == positionOfTextView)) {
                        mString = mTextView.getText().toString();
                    }

                } else {

                    TextView mTextView = mView.findViewById(positionOfTextView);

                    if (mTextView != null) {
                        mString = mTextView.getText().toString();
                    }
                }
            }
        }
        return mString;
    }

    /**
     * Adds an answer tile for selectedWord with the given background, plays the placement sound,
     * and starts the move animation. That animation is kept in animMove so the completion handler
     * can listen for its end.
     */
    public void createText(String selectedWord, Drawable colorCode1){
        LinearLayout.LayoutParams dim = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // newText1 always holds the last answer tile built. Its id is the shared field i, which
        // the tile loop left at the word count, so every answer tile of a sentence gets the same
        // id.
        newText1 = new TextView(this);

        // set the ID
        newText1.setId(i);
        if (!soundBoolean) {
            mp_temp = MediaPlayer.create(CreateSentenceActivity.this, R.raw.mp_temp);
            mp_temp.start();

            mp_temp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        newText1.setPadding(20, 10, 20, 10);
        newText1.setText(selectedWord);
        newText1.setTypeface(wordFont);

        dim.setMargins(10, 10, 10, 10);
        newText1.setLayoutParams(dim);

        animMove = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.text_move_anim);
        newText1.startAnimation(animMove);

        newText1.setTextColor(getResources().getColor(R.color.colorWhite));

        // keep the background of the tapped word
        newText1.setBackgroundDrawable(colorCode1);

        newText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.new_text1_size));
        newText1.setShadowLayer(2.0f, 1.0f,1.0f, Color.BLACK);
        newText1.setSingleLine(true);
        newText1.setMaxLines(1);

        linearLayoutAnswerWordContainer.addView(newText1);
    }

    /**
     * Only stops the timer and clears the flag; the next loadRandomSentence call creates and
     * starts a new one.
     */
    public void restartTimer() {
        countDownTimer.cancel();
        timerHasStarted = false;
    }

    /**
     * Clears the tiles and answer tiles, stops the timer, and restores lives, mistakes and hearts,
     * then calls loadRandomSentence, which loads either the next sentence or the same one
     * depending on btnReplayPressed.
     */
    public void loadNextSentence() {

        linearLayoutWordContainer.removeAllViews();
        linearLayoutAnswerWordContainer.removeAllViews();
        restartTimer();
        lifeCount = 3;
        mistakes = 0;
        life1.setVisibility(View.VISIBLE);
        life2.setVisibility(View.VISIBLE);
        life3.setVisibility(View.VISIBLE);

        loadRandomSentence();
        // mp_correct is released only after the new board is built. It is either the player from
        // onCreate or the one created when the last result dialog opened.
        mp_correct.release();


    }

    /**
     * The timer is cancelled before leaving so it stops ticking once this activity is gone; finish
     * and the exit slide run before the default back handling.
     */
    @Override
    public void onBackPressed() {
        countDownTimer.cancel();
        timerHasStarted = false;
        finish();
        overridePendingTransitionExit();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!sharePressed) {

            sharePressed = false;

        }
    }

    /**
     * Slide transition pairs for entering and leaving this screen; onBackPressed applies the exit
     * pair after finish.
     */
    protected void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

}
