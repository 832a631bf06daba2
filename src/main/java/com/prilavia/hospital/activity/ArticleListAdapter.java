/*
 * Fills each article row from activity.cachedList, reusing row views through an ArticleViewHolder
 * stored in the view's tag. The row count always matches the current size of cachedList, so the
 * list must be refreshed after cachedList changes.
 */
package com.prilavia.hospital.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.R;

class ArticleListAdapter extends BaseAdapter
{

    final ArticleActivity activity;

    ArticleListAdapter(ArticleActivity articleActivity)
    {
        activity = articleActivity;
    }

    @Override
    public int getCount()
    {
        // Reads the size live each time, so an empty cachedList shows no rows.
        return activity.cachedList.size();
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position itself, boxed, not the article, so callers cannot get the article
        // data here.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ArticleViewHolder articleviewholder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder saved in
        // the tag gives back the three child views without another findViewById.
        if (view == null)
        {
            view = View.inflate(activity.activity, R.layout.item_article, null);
            articleviewholder = new ArticleViewHolder(activity);
            articleviewholder.iconView = (ImageView) view.findViewById(R.id.iv_article_image);
            articleviewholder.titleView = (TextView) view.findViewById(R.id.tv_article_title);
            articleviewholder.readView = (TextView) view.findViewById(R.id.tv_read);
            view.setTag(articleviewholder);
        } else
        {
            articleviewholder = (ArticleViewHolder) view.getTag();
        }
        // Every field is set again on each call, because a recycled row still shows the last
        // article bound to it.
        activity.config.load(activity, activity.cachedList.get(i).img, articleviewholder.iconView);
        // Appending to an empty string turns the title into text before it is set.
        articleviewholder.titleView.setText((new StringBuilder()).append("").append(activity.cachedList.get(i).post_title).toString());
        // The hit count follows a fixed prefix; for example, 12 hits shows "阅读 12".
        articleviewholder.readView.setText((new StringBuilder()).append("阅读 ").append(activity.cachedList.get(i).post_hits).toString());
        return view;
    }
}
