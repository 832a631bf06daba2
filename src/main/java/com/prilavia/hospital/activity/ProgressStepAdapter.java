/*
 * Binds YuYueDetailActivity's progressList to a RecyclerView, one row per step, each showing its
 * tip and time. The connecting line is hidden on the final row.
 */
package com.prilavia.hospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavia.hospital.R;

/**
 * 预约进度列表适配器，最后一项不显示连接线
 */
class ProgressStepAdapter extends RecyclerView.Adapter
{

    final YuYueDetailActivity activity;

    ProgressStepAdapter(YuYueDetailActivity yuYueDetailActivity)
    {
        activity = yuYueDetailActivity;
    }

    @Override
    public int getItemCount()
    {
        // Reads the list size live, so the list must be filled before the adapter is notified.
        return activity.progressList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return createHolder(viewgroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // The cast is safe only because createHolder always returns ProgressStepViewHolder.
        bindHolder((ProgressStepViewHolder) viewHolder, i);
    }

    public void bindHolder(ProgressStepViewHolder progressstepviewholder, int i)
    {
        progressstepviewholder.tipView.setText(activity.progressList.get(i).tip);
        progressstepviewholder.timeView.setText(activity.progressList.get(i).time);
        // Checks for the last index; for example, with 3 steps, i equals 2.
        if (i == -1 + activity.progressList.size())
        {
            progressstepviewholder.lineView.setVisibility(View.INVISIBLE);
            return;
        } else
        {
            // The line must be made visible again because a recycled holder may come from a last
            // row where it was hidden.
            progressstepviewholder.lineView.setVisibility(View.VISIBLE);
            return;
        }
    }

    public ProgressStepViewHolder createHolder(ViewGroup viewgroup, int i)
    {
        // Inflating with the parent but without attaching it keeps the parent's layout params, as
        // RecyclerView requires.
        return new ProgressStepViewHolder(this, LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_yuyue_detail, viewgroup, false));
    }
}
