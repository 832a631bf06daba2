/*
 * Holds the views of one evaluation row: the nickname and content text views and five star images,
 * each found by id in the inflated item layout.
 */
package com.prilavia.hospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.R;

class EvaluateViewHolder extends RecyclerView.ViewHolder
{
	/**
	 * Adapter that created this holder.
	 */
	final EvaluateAdapter adapter;
	TextView nickname;
	TextView content;
	ImageView star1;
	ImageView star2;
	ImageView star3;
	ImageView star4;
	ImageView star5;
	/**
	 * The same five star views, indexed 0 to 4 in star order, so the adapter can paint the rating
	 * in a loop; the constructor fills the array after finding each view.
	 */
	ImageView[] stars = new ImageView[5];
	
    public EvaluateViewHolder(EvaluateAdapter evaluateadapter, View view)
    {
        super(view);
        adapter = evaluateadapter;
        nickname = (TextView)view.findViewById(R.id.tv_evaluate_nickname);
        content = (TextView)view.findViewById(R.id.tv_evaluate_content);
        star1 = (ImageView)view.findViewById(R.id.iv_star_1);
        star2 = (ImageView)view.findViewById(R.id.iv_star_2);
        star3 = (ImageView)view.findViewById(R.id.iv_star_3);
        star4 = (ImageView)view.findViewById(R.id.iv_star_4);
        star5 = (ImageView)view.findViewById(R.id.iv_star_5);
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;
    }
}
