/*
 * Lists the call records of a subscription in an adapter-backed list, one row per entry in the
 * activity's records. Each row shows the record's time and duration and a number counted down from
 * the total. Row views are reused through a SubscribeItemHolder kept in the view tag. getItem
 * returns the position instead of the record.
 */
package com.prilavia.hospital.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavia.hospital.R;

class SubscribeListAdapter extends BaseAdapter {

    final SubscribeDetailsActivity activity;

    SubscribeListAdapter(SubscribeDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads activity.records on every call, so replacing that list and then notifying changes what
     * is shown.
     */
    @Override
    public int getCount() {
        return activity.records.size();
    }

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
        SubscribeItemHolder holder;
        // New rows are inflated and their views cached once; reused rows take the holder from the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(activity.activity, R.layout.item_subscribe_details, null);
            holder = new SubscribeItemHolder(activity);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_list_number);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_list_time);
            holder.durationView = (TextView) convertView.findViewById(R.id.tv_list_duration);
            convertView.setTag(holder);
        } else {
            holder = (SubscribeItemHolder) convertView.getTag();
        }

        holder.timeView.setText("通话时间：" + activity.records.get(position).datetime);
        holder.durationView.setText("通话时长：" + activity.records.get(position).duration);
        // Numbers rows in reverse: with 5 records, position 0 shows "5" and position 4 shows "1".
        holder.numberView.setText((activity.records.size() - position) + "");
        return convertView;
    }
}
