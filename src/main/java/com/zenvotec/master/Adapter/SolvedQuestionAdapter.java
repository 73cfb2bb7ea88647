/*
 * Shows solved sentences as list rows. Each row pairs the sentence at a position with the id of
 * the entry at the same position in a second list, and both are drawn in a font loaded from
 * assets.
 */
package com.zenvotec.master.Adapter;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvotec.master.R;
import com.zenvotec.master.model.Level;

import java.util.List;

public class SolvedQuestionAdapter extends ArrayAdapter<Level> {

    private Activity context;
    private List<Level> solvedSentences;
    private List<Level> solvedSentencesIds;
    Cursor cursor;

    public SolvedQuestionAdapter(Activity context, List<Level> solvedSentences, List<Level> solvedSentencesIds) {
        // The row count comes from solvedSentences, so solvedSentencesIds must be at least as
        // long.
        super(context, R.layout.dialog_solved, solvedSentences);
        this.context = context;
        this.solvedSentences = solvedSentences;
        this.solvedSentencesIds = solvedSentencesIds;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The font is loaded from assets again on every getView call.
        Typeface packFont = Typeface.createFromAsset(context.getAssets(), "Bitter-Regular.otf");

        LayoutInflater inflater = context.getLayoutInflater();
        View listViewItem = inflater.inflate(R.layout.dialog_solved_item, null, true);

        TextView textViewName = listViewItem.findViewById(R.id.textSolvedSenence);
        TextView textViewIds = listViewItem.findViewById(R.id.textSolvedSenenceId);
        textViewName.setText(solvedSentences.get(position).getSentence());


        // Turned into a String because setText with an int would treat the number as a string
        // resource id.
        String idString = String.valueOf(solvedSentencesIds.get(position).getId());
        textViewIds.setText(idString);
        textViewIds.setTypeface(packFont);
        textViewName.setTypeface(packFont);

        return listViewItem;
    }



}
