/*
 * Renders SelectQuestionActivity's tags list as item_question rows, drawing each tag's icon and
 * two texts and colouring the texts by the tag's isSelect flag. Selection lives in the tag objects
 * themselves. A click handler changes the flag and calls notifyDataSetChanged, which makes this
 * adapter repaint the rows.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.R;

class QuestionTagAdapter extends BaseAdapter {
    private final SelectQuestionActivity activity;

    QuestionTagAdapter(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tags.size();
    }

    /**
     * getItem and getItemId both return the position itself rather than the tag object.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder = null;
        // A row is inflated, with its views cached in a QuestionViewHolder set as the tag, only
        // when no recycled view is offered; recycled rows reuse that tag.
        if (convertView == null) {
            convertView = View.inflate(activity.activity, R.layout.item_question, null);
            holder = new QuestionViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.oneText = (TextView) convertView.findViewById(R.id.tv_one_text);
            holder.twoText = (TextView) convertView.findViewById(R.id.tv_two_text);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(activity.tags.get(position).pic);
        holder.oneText.setText(activity.tags.get(position).oneText);
        holder.twoText.setText(activity.tags.get(position).twoText);
        if (activity.tags != null) {
            // Both branches set both colours, so a recycled row never keeps the previous tag's
            // highlight.
            if (activity.tags.get(position).isSelect) {
                holder.oneText.setTextColor(Color.parseColor("#ff6d32"));
                holder.twoText.setTextColor(Color.parseColor("#ff6d32"));
            } else {
                holder.oneText.setTextColor(Color.parseColor("#1a1a1a"));
                holder.twoText.setTextColor(Color.parseColor("#9a9a9a"));
            }
        }
        return convertView;
    }
}
