/*
 * Binds a list of Level objects to a grid of level cells: completed levels show their id and up to
 * three stars, and all other levels show a locked background with no number. Each bind reads the
 * static selectedLanguage and selectedPack from LevelSelectionActivity, which pick the
 * shared-preference key that gets the position of the completed cell being drawn, so both must be
 * set before the grid is shown. Child view lookups are cached in a ViewHolder kept as the cell's
 * tag. updateList swaps the backing list and asks the grid to rebind every cell.
 */
package com.zenvotec.master.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotec.master.Helpers.SharedPreferenceManager;
import com.zenvotec.master.LevelSelectionActivity;
import com.zenvotec.master.R;
import com.zenvotec.master.model.Level;

import java.util.List;

public class GridLevelAdapter extends BaseAdapter {

    private Context context;
    private List<Level> levelList;
    /**
     * Created once per adapter and used in getView to write the grid-position keys.
     */
    SharedPreferenceManager sharedPreferenceManager;
    int prefValue;


    public GridLevelAdapter(Context context, List<Level> levelList){
        this.context = context;
        this.levelList = levelList;
        sharedPreferenceManager = new SharedPreferenceManager(context);
        // Read once when the adapter is built, so later writes to "unlockLevel" do not change this
        // field.
        prefValue = sharedPreferenceManager.getInt("unlockLevel");
    }

    @Override
    public int getCount() {
        return levelList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as a boxed Integer, not the Level, so callers that need the
        // Level must read it from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the cell's child views so a recycled cell skips the findViewById lookups.
     */
    static class ViewHolder{
        TextView unLockedLevel_textView;
        RelativeLayout relativeLayoutStarView;
        ImageView star1_image;
        ImageView star2_image;
        ImageView star3_image;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder viewHolder;
        // Inflates and fills a holder only when the grid offers no recycled cell; otherwise the
        // holder stored as the tag is reused.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.level_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.relativeLayoutStarView = view.findViewById(R.id.rlStarView);
            viewHolder.unLockedLevel_textView = view.findViewById(R.id.grid_text);
            viewHolder.star1_image = view.findViewById(R.id.star_1);
            viewHolder.star2_image = view.findViewById(R.id.star_2);
            viewHolder.star3_image = view.findViewById(R.id.star_3);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Level level = levelList.get(position);
        // A recycled cell may still show more stars than this level has, so all start hidden.
        viewHolder.star1_image.setVisibility(View.INVISIBLE);
        viewHolder.star2_image.setVisibility(View.INVISIBLE);
        viewHolder.star3_image.setVisibility(View.INVISIBLE);

        // Three branches with the same drawing logic; they differ only in the preference keys
        // written. Any language other than "English" or "Marathi" takes the last branch and writes
        // the keys ending in "Hindi".
        if(LevelSelectionActivity.selectedLanguage.equals("English")) {

            // Only a status of exactly 1 counts as completed; any other value draws the locked
            // cell.
            if (level.getCompletionStatus() == 1) {
                viewHolder.unLockedLevel_textView.setBackground(context.getDrawable(R.drawable.level_bg));
                viewHolder.relativeLayoutStarView.setVisibility(View.VISIBLE);
                viewHolder.unLockedLevel_textView.setText(String.valueOf(level.getId()));

                // The star count is a String, so it is compared by text. For example "2" lights
                // star1 and star2 and leaves star3 hidden from the reset above.
                if (level.getStarCount().equals("3")) {
                    System.out.println("Star count is 3");
                    viewHolder.star1_image.setVisibility(View.VISIBLE);
                    viewHolder.star2_image.setVisibility(View.VISIBLE);
                    viewHolder.star3_image.setVisibility(View.VISIBLE);

                } else if (level.getStarCount().equals("2")) {
                    System.out.println("Star count is 2");
                    viewHolder.star1_image.setVisibility(View.VISIBLE);
                    viewHolder.star2_image.setVisibility(View.VISIBLE);

                } else if (level.getStarCount().equals("1")) {
                    System.out.println("Star count is 1");
                    viewHolder.star1_image.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.star1_image.setVisibility(View.INVISIBLE);
                    viewHolder.star2_image.setVisibility(View.INVISIBLE);
                    viewHolder.star3_image.setVisibility(View.INVISIBLE);
                }

                // Stores this cell's position when a completed level is bound. Pack 0 uses
                // "gridPosition" and every other pack uses "gridPosition2". Cells are bound as they
                // scroll into view, so the stored value is the last completed position drawn. For
                // example, scrolling back up after drawing position 20 can store 3.
                if(LevelSelectionActivity.selectedPack == 0) {

                    System.out.println("Grid Position is ::: "+position);

                    sharedPreferenceManager.setInt("gridPosition", position);
                }else {

                    System.out.println("Grid Position is ::: "+position);

                    sharedPreferenceManager.setInt("gridPosition2", position);
                }
            }
            else {
                // The locked look must set every view, because a recycled cell may still carry a
                // completed level's background, number and stars.
                viewHolder.unLockedLevel_textView.setBackground(context.getDrawable(R.drawable.level_bg_lock));
                viewHolder.relativeLayoutStarView.setVisibility(View.INVISIBLE);
                viewHolder.star1_image.setVisibility(View.INVISIBLE);
                viewHolder.star2_image.setVisibility(View.INVISIBLE);
                viewHolder.star3_image.setVisibility(View.INVISIBLE);

                // A single space replaces the text so a recycled cell does not keep the previous
                // level's number.
                viewHolder.unLockedLevel_textView.setText(" ");
            }
        }else if (LevelSelectionActivity.selectedLanguage.equals("Marathi")) {

            // Same drawing as the English branch. Pack 0 writes "gridPositionMarathi" and every
            // other pack writes "gridPosition2Marathi".
            if (level.getCompletionStatus() == 1) {
                viewHolder.unLockedLevel_textView.setBackground(context.getDrawable(R.drawable.level_bg));
                viewHolder.relativeLayoutStarView.setVisibility(View.VISIBLE);
                viewHolder.unLockedLevel_textView.setText(String.valueOf(level.getId()));

                if (level.getStarCount().equals("3")) {
                    System.out.println("Star count is 3");
                    viewHolder.star1_image.setVisibility(View.VISIBLE);
                    viewHolder.star2_image.setVisibility(View.VISIBLE);
                    viewHolder.star3_image.setVisibility(View.VISIBLE);

                } else if (level.getStarCount().equals("2")) {
                    System.out.println("Star count is 2");
                    viewHolder.star1_image.setVisibility(View.VISIBLE);
                    viewHolder.star2_image.setVisibility(View.VISIBLE);

                } else if (level.getStarCount().equals("1")) {
                    System.out.println("Star count is 1");
                    viewHolder.star1_image.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.star1_image.setVisibility(View.INVISIBLE);
                    viewHolder.star2_image.setVisibility(View.INVISIBLE);
                    viewHolder.star3_image.setVisibility(View.INVISIBLE);
                }

                if(LevelSelectionActivity.selectedPack == 0) {
                    sharedPreferenceManager.setInt("gridPositionMarathi", position);
                }else {
                    sharedPreferenceManager.setInt("gridPosition2Marathi", position);
                }
            }
            else {
                viewHolder.unLockedLevel_textView.setBackground(context.getDrawable(R.drawable.level_bg_lock));
                viewHolder.relativeLayoutStarView.setVisibility(View.INVISIBLE);
                viewHolder.star1_image.setVisibility(View.INVISIBLE);
                viewHolder.star2_image.setVisibility(View.INVISIBLE);
                viewHolder.star3_image.setVisibility(View.INVISIBLE);

                viewHolder.unLockedLevel_textView.setText(" ");
            }

        }else {
                // Reached for every language other than English and Marathi. Its keys end in
                // "Hindi", with pack 0 using "gridPositionHindi" and other packs
                // "gridPosition2Hindi".
                if (level.getCompletionStatus() == 1) {
                    viewHolder.unLockedLevel_textView.setBackground(context.getDrawable(R.drawable.level_bg));
                    viewHolder.relativeLayoutStarView.setVisibility(View.VISIBLE);
                    viewHolder.unLockedLevel_textView.setText(String.valueOf(level.getId()));

                    if (level.getStarCount().equals("3")) {
                        System.out.println("Star count is 3");
                        viewHolder.star1_image.setVisibility(View.VISIBLE);
                        viewHolder.star2_image.setVisibility(View.VISIBLE);
                        viewHolder.star3_image.setVisibility(View.VISIBLE);

                    } else if (level.getStarCount().equals("2")) {
                        System.out.println("Star count is 2");
                        viewHolder.star1_image.setVisibility(View.VISIBLE);
                        viewHolder.star2_image.setVisibility(View.VISIBLE);

                    } else if (level.getStarCount().equals("1")) {
                        System.out.println("Star count is 1");
                        viewHolder.star1_image.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.star1_image.setVisibility(View.INVISIBLE);
                        viewHolder.star2_image.setVisibility(View.INVISIBLE);
                        viewHolder.star3_image.setVisibility(View.INVISIBLE);
                    }
                    if(LevelSelectionActivity.selectedPack == 0) {
                        sharedPreferenceManager.setInt("gridPositionHindi", position);
                    }else {
                        sharedPreferenceManager.setInt("gridPosition2Hindi", position);
                    }

                }
                else {
                // Same locked drawing as the other two branches.
                viewHolder.unLockedLevel_textView.setBackground(context.getDrawable(R.drawable.level_bg_lock));
                viewHolder.relativeLayoutStarView.setVisibility(View.INVISIBLE);
                viewHolder.star1_image.setVisibility(View.INVISIBLE);
                viewHolder.star2_image.setVisibility(View.INVISIBLE);
                viewHolder.star3_image.setVisibility(View.INVISIBLE);

                viewHolder.unLockedLevel_textView.setText(" ");
            }

        }

        return view;
    }

    /**
     * Replaces the reference rather than copying, so getCount and getView then read the new list.
     * notifyDataSetChanged makes the grid call getView again for the visible cells.
     */
    public void updateList(List<Level> filteredLevelList){
        levelList = filteredLevelList;
        notifyDataSetChanged();
    }


}
