/*
 * Feeds a grid one ImageView per icon resource id. Each cell fills its column's width, and its
 * height is the caller's pixel value. The icons array is kept as passed, so its length is the item
 * count. Each entry serves as both the item and the image shown.
 */
package com.telvelio.frontpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One icon a grid cell, each cell itemHeight pixels tall. Position i shows icons[i].
 */
public class GridImageAdapter extends BaseAdapter {
    private final Context context;
    private final int itemHeight;
    private final Integer[] icons;

    public GridImageAdapter(Context context, int itemHeight, Integer[] icons) {
        this.context = context;
        this.itemHeight = itemHeight;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Size and scale are set only when a new ImageView is made. A recycled view keeps them,
        // and only its image changes.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Cells use AbsListView parameters because they live in a grid. The height is raw
            // pixels, not dp.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageResource(icons[position]);
        return imageView;
    }
}
