/*
 * Gives a spinner one row per language name, with each row inflated fresh and drawn in a font
 * loaded from assets.
 */
package com.zenvotec.master.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvotec.master.R;

public class SpinnerAdapter extends BaseAdapter {
    Context context;
    String[] languages;
    Typeface spinnerTextFont;

    int[] flags;
    LayoutInflater inflater;

    public SpinnerAdapter(Context applicationContext, String[] languages) {
        this.context = applicationContext;
        this.languages = languages;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns no item and id 0, so callers must read the chosen language from the array by
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // BaseAdapter's default getDropDownView calls getView, so the dropdown rows look the same
        // as the selected row.
        view = inflater.inflate(R.layout.spinner_item, null);
        // The font field is loaded again on every call.
        spinnerTextFont = Typeface.createFromAsset(context.getAssets(), "KGHAPPY.ttf");
        TextView names = view.findViewById(R.id.textView);
        names.setText(languages[position]);
        names.setTypeface(spinnerTextFont);
        return view;
    }

}
