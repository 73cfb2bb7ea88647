/*
 * Lists the levels of one language and pack in a grid, opens a sentence-building screen for a
 * level whose completion status is 1, and shows solved entries in a dialog. The language and pack
 * come from the launching intent and are kept in public static fields. onResume reloads the level
 * and solved lists from DatabaseAccess every time the screen becomes visible and pushes the new
 * level list into the adapter created in onCreate. Both click handlers may play a tap sound, run
 * the same press animation, and act only in onAnimationEnd.
 */
package com.zenvotec.master;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.zenvotec.master.Adapter.GridLevelAdapter;
import com.zenvotec.master.Adapter.SolvedQuestionAdapter;
import com.zenvotec.master.Database.DatabaseAccess;
import com.zenvotec.master.Helpers.SharedPreferenceManager;
import com.zenvotec.master.model.Level;

import java.util.ArrayList;
import java.util.List;

public class LevelSelectionActivity extends AppCompatActivity {

    private static SharedPreferences prefs;
    private GridView gridViewLevel;
    private int intSelectedLevel;
    /**
     * onResume reassigns levelList to a fresh list on every resume. The grid click handler reads
     * this field, so a tap always indexes into the most recently loaded list.
     */
    private List<Level> levelList, solvedLevelList, solvedSentencesIds;
    private List<String> solvedSentences;
    private GridLevelAdapter gridLevelAdapter;
    /**
     * onResume compares this against "English", "Marathi" and "Hindi". Any other value leaves all
     * three lists as they were before, and a missing extra leaves it null, which makes the equals
     * call throw.
     */
    public static String selectedLanguage;
    private Button btnSolved;
    private DatabaseAccess databaseAccess;
    private Dialog dialogSolvedSentences;
    private SolvedQuestionAdapter solvedQuestionAdapter;
    private ListView listSolvedSentences;
    /**
     * A value of 0 selects the first pack and 1 the second. 0 is the default when the extra is
     * absent, and any other value matches no branch in onResume.
     */
    public static int selectedPack;

    MediaPlayer mp_button_sounds;
    /**
     * A tap plays its sound only when this is false.
     */
    Boolean soundBoolean;
    SharedPreferenceManager sharedPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_selection);

        sharedPreferenceManager = new SharedPreferenceManager(LevelSelectionActivity.this);

        selectedLanguage = getIntent().getStringExtra("language");
        selectedPack = getIntent().getIntExtra("selectedPack", 0);
        // This is read only here, so a change to the audio preference takes effect only when the
        // activity is created again.
        soundBoolean = sharedPreferenceManager.getBoolean("audioBoolean");
        levelList = new ArrayList<>();

        //Initialize gridview to display levels
        gridViewLevel = findViewById(R.id.grid_levels);
        // The adapter starts with an empty list. Its real content arrives through updateList in
        // onResume, which always runs after onCreate.
        gridLevelAdapter = new GridLevelAdapter(LevelSelectionActivity.this, levelList);
        gridViewLevel.setAdapter(gridLevelAdapter);

        /*
         * Button event to display solved questions in the list.
         * Dialogue is to be used to display solved questions and answers
         * */
        btnSolved = findViewById(R.id.btn_solved);
        btnSolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                //play sound..
                if (!soundBoolean) {
                    // A new MediaPlayer is created for every tap and released in onCompletion, so
                    // repeated taps don't keep finished players alive.
                    mp_button_sounds = MediaPlayer.create(LevelSelectionActivity.this, R.raw.btn_tap_sound);
                    mp_button_sounds.start();
                    mp_button_sounds.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();
                        }
                    });
                }

                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                view.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {

                        // The dialog is rebuilt on every press, so it always shows the solved
                        // lists from the latest onResume.
                        dialogSolvedSentences = new Dialog(LevelSelectionActivity.this, R.style.CustomDialogTheme);
                        dialogSolvedSentences.setContentView(R.layout.dialog_solved);

                        listSolvedSentences = dialogSolvedSentences.findViewById(R.id.listSolvedSentences);
                        // Both solved lists passed here are filled by the same query in onResume.
                        solvedQuestionAdapter = new SolvedQuestionAdapter(LevelSelectionActivity.this, solvedLevelList, solvedSentencesIds);
                        listSolvedSentences.setAdapter(solvedQuestionAdapter);
                        dialogSolvedSentences.show();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
        });


        //Set click event for particular level
        gridViewLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {

                //play sound..
                if (!soundBoolean) {
                    mp_button_sounds = MediaPlayer.create(LevelSelectionActivity.this, R.raw.btn_tap_sound);
                    mp_button_sounds.start();
                    mp_button_sounds.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();
                        }
                    });
                }

                /*Set animation effect*/
                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                v.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {

                        // Only a level with completion status 1 opens; tapping a level with any
                        // other status just plays the animation.
                        if (levelList.get(position).getCompletionStatus() == 1) {
                            Intent i = new Intent(LevelSelectionActivity.this, CreateSentenceActivity.class);
                            i.putExtra("language", selectedLanguage);
                            i.putExtra("currentLevel", levelList.get(position).getId());
                            i.putExtra("sentence", levelList.get(position).getSentence());
                            // The next level is the id of the following item, or the tapped item's
                            // own id when it is the last one. For a list of 3, position 0 sends
                            // the id of item 1, while position 2 sends its own id.
                            i.putExtra("nextLevel", position == levelList.size() - 1 ? levelList.get(position).getId() : levelList.get(position + 1).getId());
                            i.putExtra("selectedPack", selectedPack);
                            startActivity(i);

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The database is opened and closed around these queries on every resume, so changes made
        // while another screen was in front show up when the user returns.
        databaseAccess = DatabaseAccess.getInstance(LevelSelectionActivity.this);
        databaseAccess.open();
        // The language and the pack together select one of six query pairs, each giving a level
        // list and a solved list.
        if (selectedLanguage.equals("English")){
            if (selectedPack == 0){
                levelList = databaseAccess.getLevelListPack1();
                solvedLevelList = databaseAccess.getSolvedLevelListPack1();
                solvedSentencesIds = databaseAccess.getSolvedLevelListPack1();
            }else if (selectedPack == 1){
                levelList = databaseAccess.getLevelListPack2();
                solvedLevelList = databaseAccess.getSolvedLevelListPack2();
                solvedSentencesIds = databaseAccess.getSolvedLevelListPack2();
            }

        }else if (selectedLanguage.equals("Marathi")){
            if (selectedPack == 0){
                levelList = databaseAccess.getLevelListPack1Marathi();
                solvedLevelList = databaseAccess.getSolvedLevelListMarathiPack1();
                solvedSentencesIds = databaseAccess.getSolvedLevelListMarathiPack1();
            }else if (selectedPack == 1){
                levelList = databaseAccess.getLevelListPack2Marathi();
                solvedLevelList = databaseAccess.getSolvedLevelListMarathiPack2();
                solvedSentencesIds = databaseAccess.getSolvedLevelListMarathiPack2();
            }

        }else if (selectedLanguage.equals("Hindi")){
            if (selectedPack == 0){
                levelList = databaseAccess.getLevelListPack1Hindi();
                solvedLevelList = databaseAccess.getSolvedLevelListHindiPack1();
                solvedSentencesIds = databaseAccess.getSolvedLevelListHindiPack1();
            }else if (selectedPack == 1){
                levelList = databaseAccess.getLevelListPack2Hindi();
                solvedLevelList = databaseAccess.getSolvedLevelListHindiPack2();
                solvedSentencesIds = databaseAccess.getSolvedLevelListHindiPack2();
            }
        }

        databaseAccess.close();

        // This null check guards against onResume running before the adapter exists. onCreate
        // normally sets the adapter first.
        if (gridLevelAdapter != null) {
            // Because levelList was reassigned above, the adapter still holds the old list until
            // it is handed the new one here.
            gridLevelAdapter.updateList(levelList);
        }
    }

}
