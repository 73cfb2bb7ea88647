/*
 * Shows a grid of other apps, each cell pairing a name with an icon, and opens that app's store
 * listing when a cell is tapped. Three parallel arrays share one index: the names and icons go to
 * CrossPromotionGridAdapter, and the click handler reads the URL at the tapped grid position.
 * onCreate builds the adapter first and then attaches the click listener. The link is only opened
 * after the press animation on the tapped cell has finished.
 */
package com.zenvotec.master;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenvotec.master.Adapter.CrossPromotionGridAdapter;

public class CrossPromotionActivity extends AppCompatActivity {

    GridView gridViewApps;

    /**
     * These three arrays are parallel, so entry i of the names, icons and URLs must all describe
     * the same app. Adding, removing or reordering an app means changing all three in the same
     * way.
     */
    String[] appNamesList = {"Balloon Bow & Arrow", "Marathi Crossword", "Marathi Word Search",
            "Hindi Crossword", "Word Game for GRE", "Fufu Kids", "English Crossword",
            "Balloon Smasher", "Trick Show"};

    int[] appImageList = {R.drawable.icon_bba, R.drawable.icon_marathi_word, R.drawable.icon_word_search,
            R.drawable.icon_hindi_crossword, R.drawable.icon_word_game_gre, R.drawable.icon_fufu_kids,
            R.drawable.icon_english_crossword, R.drawable.icon_ballon_smasher,
            R.drawable.icon_zabuza_magic};

    /**
     * This array is indexed by the tapped grid position, so its order must match appNamesList.
     * With nine entries, tapping the third cell (position 2) opens appUrl[2].
     */
    String[] appUrl = {"https://play.google.com/store/apps/details?id=com.alphastudio.games.balloon_bow_arrow",
            "https://play.google.com/store/apps/details?id=com.betalabs.crossword_marathi",
            "https://play.google.com/store/apps/details?id=com.betalabs.marathi_word_search",
            "https://play.google.com/store/apps/details?id=com.betalabs.hindi_word_puzzle",
            "https://play.google.com/store/apps/details?id=com.betalabs.gre_words_puzzle",
            "https://play.google.com/store/apps/details?id=com.deltakids.fufu",
            "https://play.google.com/store/apps/details?id=com.betalabs.english_word_puzzle",
            "https://play.google.com/store/apps/details?id=com.epsilongames.balloon_smasher",
            "https://play.google.com/store/apps/details?id=com.betalabs.trickshow"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_promotion);
        gridViewApps = findViewById(R.id.grid_other_apps);
        gridViewApps.setAdapter(new CrossPromotionGridAdapter(CrossPromotionActivity.this, appNamesList, appImageList));

        // Navigation is deferred to onAnimationEnd so the press animation plays fully before
        // another screen covers this one.
        gridViewApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                //Set animation
                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                view.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // ACTION_VIEW with an https URI lets the system choose which installed app
                        // handles the link, such as the store app or a browser.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // position is declared final so the nested animation listener can capture
                        // it and still read the cell that was tapped.
                        intent.setData(Uri.parse(appUrl[position]));
                        startActivity(intent);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
    }
}
