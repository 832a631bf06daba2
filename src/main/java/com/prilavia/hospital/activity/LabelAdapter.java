/*
 * Shows the assessment labels in a list-type view, one text label per entry in the activity's
 * labels list. The row at the activity's selectedIndex is drawn with the selected background and
 * white text, and every other row uses the normal style. Row views are reused through a
 * LabelViewHolder stored as the view tag. So the selection is only redrawn when the adapter is
 * refreshed after selectedIndex changes.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavia.hospital.R;

class LabelAdapter extends BaseAdapter {

    final ServiceAssessmentActivity activity;

    LabelAdapter(ServiceAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.labels.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LabelViewHolder holder;
        // Inflates and caches the TextView only for new rows; reused rows get their holder back
        // from the tag.
        if (convertView == null) {
            holder = new LabelViewHolder(this);
            // Inflated with a null parent, so any layout parameters on the item's root in XML are
            // not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assessment_lable, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_lable);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag();
        }

        // Both branches set color and background because a reused view may still carry the
        // selected style from another row.
        if (activity.selectedIndex == position) {
            holder.label.setTextColor(Color.parseColor("#ffffff"));
            holder.label.setBackgroundResource(R.drawable.shape_lable_select_bg);
        } else {
            holder.label.setTextColor(Color.parseColor("#4a4a4a"));
            holder.label.setBackgroundResource(R.drawable.shape_lable_normal_bg);
        }

        holder.label.setText(activity.labels.get(position));

        return convertView;

    }
}
