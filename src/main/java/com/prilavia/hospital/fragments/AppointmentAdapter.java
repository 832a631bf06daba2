/*
 * Binds MyAppointmentFragment's expertList to appointment rows. The adapter keeps no data of its
 * own and reads every value from the fragment each time a row is bound. RecyclerView's create and
 * bind calls forward to createHolder and bindHolder. bindHolder fills an AppointmentViewHolder and
 * attaches an AppointmentClickListener that carries the row position. The fragment's status field
 * picks the button label here and the click action in the listener, so the two change together.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.views.CornerRadiusTransform;

public class AppointmentAdapter extends RecyclerView.Adapter {

    final MyAppointmentFragment fragment;

    public AppointmentAdapter(MyAppointmentFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public int getItemCount() {
        // The row count follows the fragment's list directly. AppointmentListCallback clears or
        // extends that list and then calls notifyDataSetChanged.
        return fragment.expertList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AppointmentViewHolder) holder, position);
    }

    public AppointmentViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AppointmentViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_appointment, parent, false));
    }

    public void bindHolder(AppointmentViewHolder holder, int position) {

        // Only the top row hides its divider, so no line is drawn above the first item.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        fragment.imageLoader.loadWithTransform(fragment.getActivity(), fragment.expertList.get(position).img, holder.expertImage, new CornerRadiusTransform(fragment.getActivity(), 5));
        holder.expertName.setText(fragment.expertList.get(position).name);
        holder.expertIntro.setText(fragment.expertList.get(position).title);

        // When specialty is null this whole block is skipped and expertTags is not set during this
        // bind.
        if (fragment.expertList.get(position).specialty != null) {

            StringBuffer tags = new StringBuffer();

            // Joins the specialties with "  |  " between entries and none after the last. For
            // example, ["A","B"] becomes "A  |  B" and ["A"] stays "A".
            for (int i = 0; i < fragment.expertList.get(position).specialty.size(); i++) {

                tags.append(fragment.expertList.get(position).specialty.get(i));
                if (i != fragment.expertList.get(position).specialty.size() - 1) {
                    tags.append("  |  ");
                }
            }

            if (!AppUtils.isEmpty(tags.toString())) {

                holder.expertTags.setText(tags.toString());

            } else {

                holder.expertTags.setText("");
            }
        }

        holder.appointTime.setText(fragment.expertList.get(position).exeTime);
        holder.appointType.setText(fragment.expertList.get(position).type);
        holder.appointContent.setText(fragment.expertList.get(position).server);

        // Status "0" labels the button for viewing appointment progress. Any other status,
        // including null, labels it for giving a rating.
        if ("0".equals(fragment.status)) {
            holder.progressButton.setText("查看预约进度");
        } else {
            holder.progressButton.setText("去评价");
        }

        // A new listener is made on every bind so it holds the position this holder is now
        // showing.
        holder.progressButton.setOnClickListener(new AppointmentClickListener(this, position));

    }
}
