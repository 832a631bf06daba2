/*
 * Feeds the order detail screen's service records to a list. It reads the activity's
 * serviceRecords directly on every call rather than keeping its own copy, so the activity must
 * call notifyDataSetChanged after changing that list. Rows are recycled through a
 * ServiceRecordViewHolder stored as the row tag, and each remark cell opens the communication
 * screen for its record.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;

class ServiceRecordAdapter extends BaseAdapter {
    final CounselorOrderDetailActivity activity;

    ServiceRecordAdapter(CounselorOrderDetailActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public int getCount() {
        // Equals the list size; an empty list gives zero rows.
        return activity.serviceRecords.size() > 0 ? activity.serviceRecords.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.serviceRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ServiceRecordViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ServiceRecordViewHolder(this);
            // Views are looked up only when a row is first inflated; recycled rows reuse the
            // holder taken from the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_counselor_service_record, null);
            viewHolder.recordIdText = (TextView) convertView.findViewById(R.id.tv_record_id);
            viewHolder.callTimeText = (TextView) convertView.findViewById(R.id.tv_call_time);
            viewHolder.callDurationText = (TextView) convertView.findViewById(R.id.tv_call_duration);
            viewHolder.describeText = (TextView) convertView.findViewById(R.id.tv_counselor_order_describe);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ServiceRecordViewHolder) convertView.getTag();
        }
        // Rows are numbered in reverse: with 5 records, position 0 shows "5" and position 4 shows
        // "1".
        viewHolder.recordIdText.setText((activity.serviceRecords.size() - position) + "");

        viewHolder.callTimeText.setText(activity.serviceRecords.get(position).datetime);
        viewHolder.callDurationText.setText(activity.serviceRecords.get(position).duration);
        //设置备注文字状态
        if (!AppUtils.isEmpty(activity.serviceRecords.get(position).remark)) {
            // A non-empty remark is shown in dark text; an empty one falls to the grey prompt
            // below.
            viewHolder.describeText.setTextColor(Color.parseColor("#1a1a1a"));
            viewHolder.describeText.setText(activity.serviceRecords.get(position).remark);
        } else {
            // Whichever branch runs, the click listener is replaced on every bind, so a recycled
            // row opens the record at its current position.
            viewHolder.describeText.setTextColor(Color.parseColor("#9a9a9a"));
            viewHolder.describeText.setText("沟通情况备注");
        }

        //查看记录备注
        viewHolder.describeText.setOnClickListener(new RecordRemarkClickListener(ServiceRecordAdapter.this,position));
        return convertView;
    }
}
