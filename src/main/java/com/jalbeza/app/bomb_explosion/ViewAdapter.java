/*
 * ArrayAdapter that turns Element items into dialog rows, each with an icon and a label. Rows are
 * inflated from dialog_item once and then reused through a ViewHolder kept in the view's tag.
 */
package com.jalbeza.app.bomb_explosion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** This is adapter for dialog to show items with icon and string name*/
public class ViewAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    /**
     * Also passed to the superclass, but getView inflates it itself.
     */
    private static final int RESOURCE = R.layout.dialog_item;
    private Context mContext;

    public ViewAdapter(@NonNull Context context, List<Element> elements) {
        // Stores the list the superclass serves to getItem.
        super(context, RESOURCE, elements);
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ViewHolder holder;
        if (convertView ==  null) {
            // Inflating with a null root drops the root's layout_* attributes from the XML.
            convertView  = inflater.inflate(RESOURCE, null);
            holder =  new  ViewHolder();
            holder.textViewItem = convertView.findViewById(R.id.textViewItem);
            holder.imageViewItem = convertView.findViewById(R.id.imageViewItem);
            // The holder stored here is what a recycled convertView reads in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast is needed because the adapter extends the raw ArrayAdapter type.
        Element element = (Element) getItem(position);

        // Using the ViewHolder, populate the contents of a single result
        holder.textViewItem.setText(element.getStringName());
        // A missing resource id here makes getDrawable throw.
        holder.imageViewItem.setImageDrawable(mContext.getResources().getDrawable(element.getIconResource()));

        return convertView;
    }

    // Optimise the performance for Adapter.
    static class  ViewHolder {
        TextView textViewItem;
        ImageView imageViewItem;
    }
}
