/*
 * RecyclerView adapter over the activity's evaluateList. Each row shows the entry's mobile as the
 * nickname, its info as the content, and a five-star rating drawn from level. The list is read
 * live from the activity on every call, so whoever changes it must call notifyDataSetChanged.
 */
package com.prilavia.hospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;

class EvaluateAdapter extends RecyclerView.Adapter
{

    final EvaluateActivity activity;

    EvaluateAdapter(EvaluateActivity evaluateactivity)
    {
        activity = evaluateactivity;
    }

    public void bindItemView(EvaluateViewHolder evaluateviewholder, int i)
    {
    	evaluateviewholder.nickname.setText(activity.evaluateList.get(i).mobile);
    	evaluateviewholder.content.setText(activity.evaluateList.get(i).info);
    	// level is a string; only numeric values from 1 to 5 repaint the stars, and any other
    	// value leaves the stars as the recycled view last had them.
    	if(AppUtils.isNumeric(activity.evaluateList.get(i).level))
    	{
    		if(Integer.parseInt(activity.evaluateList.get(i).level) <= 0 || Integer.parseInt(activity.evaluateList.get(i).level) > 5)
    		{
    			
    		}
    		else
    			for(int j = 0; j < 5; j++)
    			{
    				// Stars below level get the selected drawable and the rest the normal one;
    				// level 3 fills stars 0, 1 and 2 and clears 3 and 4.
    				if(j < Integer.parseInt(activity.evaluateList.get(i).level))
    					evaluateviewholder.stars[j].setBackgroundResource(R.drawable.icon_star_sel);
    				else
    					evaluateviewholder.stars[j].setBackgroundResource(R.drawable.icon_star_nor);
    			}
    	}
    }

    public EvaluateViewHolder createItemViewHolder(ViewGroup viewgroup, int i)
    {
        return new EvaluateViewHolder(this, LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_expert_evaluate, viewgroup, false));
    }

    @Override
    public int getItemCount()
    {
        return activity.evaluateList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        bindItemView((EvaluateViewHolder)holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return createItemViewHolder(viewgroup, i);
    }
}
