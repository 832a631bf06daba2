/*
 * Keeps a four-dot page indicator and an article banner's title and excerpt in step with the
 * pager. The pager calls onPageSelected with the new index. The listener gives the selected dot
 * the _p drawable and the other three the _n drawable. It then copies that entry's post_title and
 * post_excerpt from the activity's hotList into the two text views. Scroll callbacks do nothing.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.R;

class ArticleBannerPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener{
	/**
	 * Activity whose dot images, text views and hotList this listener writes to.
	 */
	final ArticleActivity activity;
	
	ArticleBannerPageListener(ArticleActivity articleactivity)
	{
		activity = articleactivity;
	}

	@Override
	public void onPageScrollStateChanged(int i)
	{
	}

	@Override
	public void onPageScrolled(int i, float f, int j)
	{
	}

	@Override
	public void onPageSelected(int i)
	{
		// Only indexes 0 to 3 are handled, so a fifth page or more leaves the dots and text as
		// they were; each handled index needs hotList to hold an entry at that index.
		switch(i)
		{
		case 0: 
			activity.page1Image.setImageResource(R.drawable.icon_banner_dot_p);
			activity.page2Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page3Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page4Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.postTitleView.setText(activity.hotList.get(i).post_title);
			activity.excerptView.setText(activity.hotList.get(i).post_excerpt);
			break;
		case 1:
			activity.page1Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page2Image.setImageResource(R.drawable.icon_banner_dot_p);
			activity.page3Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page4Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.postTitleView.setText(activity.hotList.get(i).post_title);
			activity.excerptView.setText(activity.hotList.get(i).post_excerpt);
			break;
		// For example, selecting page 2 lights the third dot and shows entry 2's title and
		// excerpt.
		case 2:
			activity.page1Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page2Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page3Image.setImageResource(R.drawable.icon_banner_dot_p);
			activity.page4Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.postTitleView.setText(activity.hotList.get(i).post_title);
			activity.excerptView.setText(activity.hotList.get(i).post_excerpt);
			break;
		case 3:
			activity.page1Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page2Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page3Image.setImageResource(R.drawable.icon_banner_dot_n);
			activity.page4Image.setImageResource(R.drawable.icon_banner_dot_p);
			activity.postTitleView.setText(activity.hotList.get(i).post_title);
			activity.excerptView.setText(activity.hotList.get(i).post_excerpt);
			break;
			default:break;
		}
	}
}
