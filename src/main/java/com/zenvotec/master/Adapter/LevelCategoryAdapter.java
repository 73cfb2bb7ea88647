/*
 * Fills a list with one row per Level. Each row shows the level's pack name in the typeface held
 * statically by SplashScreen, one played-levels text shared by every row, and an image found by
 * drawable name in a second list matched by index.
 */
package com.zenvotec.master.Adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotec.master.R;
import com.zenvotec.master.SplashScreen;
import com.zenvotec.master.model.Level;

import java.util.List;

public class LevelCategoryAdapter extends BaseAdapter {

    private Activity context;
    private List<Level> levelList;
    /**
     * Drawable names matched by index with levelList, so it needs at least as many entries as
     * levelList.
     */
    private List<String> catImageList;
    /**
     * The same string is shown on every row.
     */
    private String totalPlayedLevelsList;
    Cursor cursor;

    public LevelCategoryAdapter(Activity context, List<Level> catList, String totalPlayedCatList, List<String> catImage) {
        this.context = context;
        this.levelList = catList;
        this.totalPlayedLevelsList = totalPlayedCatList;
        this.catImageList = catImage;
    }

    @Override
    public int getCount() {
        return levelList.size();
    }

    @Override
    public Object getItem(int i) {
        return levelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated on each call and the recycled view is not reused.
        View listViewItem = inflater.inflate(R.layout.list_item, null, true);

        TextView textViewName = listViewItem.findViewById(R.id.category_textView);
        TextView textViewTotalPlayedLevels = listViewItem.findViewById(R.id.text_played_levels);
        ImageView imageViewTitle = listViewItem.findViewById(R.id.category_image);


        textViewName.setText(levelList.get(position).getLevelPack());

        textViewName.setTypeface(SplashScreen.typeface);
        textViewTotalPlayedLevels.setText(totalPlayedLevelsList);
        Resources res = context.getResources();
        // Looks up the drawable by its name string and returns 0 when no drawable has that name.
        int resId = res.getIdentifier(catImageList.get(position), "drawable", context.getPackageName());
        imageViewTitle.setImageResource(resId);

        return listViewItem;
    }


}
