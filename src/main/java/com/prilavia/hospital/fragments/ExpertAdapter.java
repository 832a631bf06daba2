/*
 * Binds MyAppointmentFragment's expertDetailList, the recommended experts that
 * HotCounselorCallback assigns, to item_emotional_expert rows. Like AppointmentAdapter it keeps no
 * data of its own, and its create and bind calls forward to createHolder and bindHolder. Each
 * row's whole item layout gets a RecommendExpertClickListener that opens that expert's detail
 * page.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;

public class ExpertAdapter extends RecyclerView.Adapter {

    final MyAppointmentFragment fragment;

    public ExpertAdapter(MyAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before
        // HotCounselorCallback has assigned the list.
        return  fragment.expertDetailList != null && fragment.expertDetailList.size() > 0 ? fragment.expertDetailList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ExpertViewHolder) holder, position);
    }

    public ExpertViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ExpertViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotional_expert, parent, false));
    }

    public void bindHolder(ExpertViewHolder holder, int position) {

        fragment.imageLoader.load(fragment.getActivity(), fragment.expertDetailList.get(position).img, holder.avatar);
        holder.name.setText(fragment.expertDetailList.get(position).name);
        holder.intro.setText(fragment.expertDetailList.get(position).title);
        // The consultation count is followed by the suffix "咨询", so a people value of 12 shows as
        // "12咨询".
        holder.zxNum.setText(fragment.expertDetailList.get(position).people + "咨询");

        StringBuffer tags = new StringBuffer();

        // There is no null check on specialty here, so every item in expertDetailList needs a
        // non-null specialty list. The join matches AppointmentAdapter's: ["A","B"] gives "A  |
        // B".
        for (int i = 0; i < fragment.expertDetailList.get(position).specialty.size(); i++) {

            tags.append(fragment.expertDetailList.get(position).specialty.get(i));
            if (i != fragment.expertDetailList.get(position).specialty.size() - 1) {
                tags.append("  |  ");
            }
        }

        // An empty specialty list yields "", and the else branch sets "" as well. Either way the
        // tags view is overwritten, so no text from a recycled holder remains.
        if (!AppUtils.isEmpty(tags.toString())) {

            holder.tags.setText(tags.toString());

        } else {

            holder.tags.setText("");
        }

        // The listener captures the position at bind time and looks up the expert when tapped.
        holder.itemLayout.setOnClickListener(new RecommendExpertClickListener(this, position));

    }
}
