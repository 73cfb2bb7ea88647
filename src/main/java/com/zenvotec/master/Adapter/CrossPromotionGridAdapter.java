package com.zenvotec.master.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotec.master.R;
import com.squareup.picasso.Picasso;

/**
 * Pairs appNames[i] with appImage[i] at the same position. The count comes from appNames alone, so
 * appImage must have at least as many entries or getView goes out of bounds.
 */
public class CrossPromotionGridAdapter extends BaseAdapter {

    private Context mContext;
    private final String[] appNames;
    private final int[] appImage;

    public CrossPromotionGridAdapter(Context context, String[] appNameList, int[] appImageList) {
        mContext = context;
        appNames = appNameList;
        appImage = appImageList;
    }

    @Override
    public int getCount() {
        return appNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    public class Holder {
        TextView textView;
        ImageView imageView;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        View view = convertView;

        LayoutInflater layoutInflater;

        layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Child views are looked up only when a row is first inflated. A recycled row already
        // carries its Holder in the tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.cross_promotion_grid_item, null);
            holder = new Holder();
            holder.textView = view.findViewById(R.id.text_app);
            holder.imageView = view.findViewById(R.id.image_app);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.textView.setText(appNames[position]);

        // The image entries are resolved as drawable resource names
        Resources res = mContext.getResources();
        // A numeric name is parsed and returned as that id, so the drawable ids given here load as
        // they are; 0 comes back only for a name that is neither a number nor a drawable.
        int resId = res.getIdentifier(String.valueOf(appImage[position]),
                "drawable", mContext.getPackageName());

        Picasso.with(mContext).load(resId).into(holder.imageView);

        return view;
    }
}
