// Part of the stand-in for com.cjj.loadmore.RecyclerViewWithFooter: the holder of the footer row.
package com.cjj.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterHolder extends RecyclerView.ViewHolder {
    FooterHolder(View itemView) {
        super(itemView);
    }
}
