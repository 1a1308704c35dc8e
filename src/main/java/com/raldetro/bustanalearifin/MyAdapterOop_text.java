/*
 * Feeds a ListView from a string array. Each string is rendered as HTML in a custom font,
 * right-aligned and in a fixed green colour. Only the row whose position equals selectedItem gets
 * the favorite icon; every other row gets the unfavorite icon. Row views handed back by the list
 * are reused instead of being inflated again.
 */
package com.raldetro.bustanalearifin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAdapterOop_text extends BaseAdapter {

    Context context;
    String[] itemsOfListView;
    /**
     * A value outside 0 to length minus 1, such as -1, leaves every row with the unfavorite icon.
     */
    int selectedItem;

    /**
     * The array reference is stored as given, so a null array makes getCount throw when the list
     * first asks for its size.
     */
    public MyAdapterOop_text(Context context, String[] array,int selectedItem) {
        this.context = context;
        this.itemsOfListView = array;
        this.selectedItem = selectedItem;
        L.m("context"+this.context);
    }

    @Override
    public int getCount() {
        return itemsOfListView.length;
    }

    @Override
    public Object getItem(int position) {
        return itemsOfListView[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they identify a row only while the array keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // load the font from the assets
        Typeface arfont =Typeface.createFromAsset(this.context.getAssets(),"inner.ttf");

        // A recycled view from the list is reused. Inflating with the parent but without attaching
        // it lets the list lay the row out itself.
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.da_item2, parent, false);
        }
        // Font, text, colour, gravity and size are applied on every call, because a recycled view
        // keeps the previous row's settings. The size uses pixel units because getDimension
        // already returns pixels, so scaling again is avoided.
        TextView tvList = convertView.findViewById(R.id.tv_list);

        //set the text font type
        tvList.setTypeface(arfont);

        //set text to the textview
        tvList.setText(Html.fromHtml(itemsOfListView[position]));

        //set image to the icon
        ImageView icon = convertView.findViewById(R.id.favorite_icon);
        // Both branches set an image, because a recycled view would otherwise keep the icon of the
        // row it last showed.
        if (position == selectedItem){
            icon.setImageResource(R.drawable.favorite);
        }else {
            icon.setImageResource(R.drawable.unfavorite);
        }


        //set text color to a textview
        tvList.setTextColor(Color.parseColor("#2D4B30"));

        //set text alignment to a textview
        tvList.setGravity(Gravity.RIGHT);


        //set text size of a textview
        tvList.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.inner_title));


        return convertView;
    }
}
