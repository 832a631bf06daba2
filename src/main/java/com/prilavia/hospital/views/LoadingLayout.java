/*
 * Overlays a full screen loading view and a retry error view on its own content, switching among
 * them by an integer state. The first setLoadingType call inflates both overlays, and later calls
 * only change visibility or alpha. The click listener on the error view receives this layout, and
 * the retry listener is stored for setOnErrorListener.
 */
package com.prilavia.hospital.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;

public class LoadingLayout extends RelativeLayout {

    View loadingView;
    View errorView;
    private Context context;
    private int loadingType=-1;
    RetryListener errorListener;

    public LoadingLayout(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Type 1 shows the loading view, 2 shows the error view and 3 fades the loading view out over
     * one second; any other value only does the first time inflation.
     */
    public void setLoadingType(int type){
        // Inflation runs once; after that both views exist and are reused on every call.
        if(loadingView == null ||  errorView == null) {
            loadingView = inflate(context, R.layout.layout_loading_loading, null);
            errorView = inflate(context, R.layout.layout_loading_error, null);
            errorView.setOnClickListener(new RetryClickListener(this));
            // Error is added before loading, so the loading view is drawn above it when both are
            // visible.
            addView(errorView);
            addView(loadingView);
            // The cast works because addView gave the views this layout's default params; sizing
            // them to the screen makes each overlay cover the whole display.
            RelativeLayout.LayoutParams loadingParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
            loadingParams.height = AppUtils.getScreenHeight(context);
            loadingParams.width = AppUtils.getScreenWidth(context);
            RelativeLayout.LayoutParams errorParams = (RelativeLayout.LayoutParams) errorView.getLayoutParams();
            errorParams.height = AppUtils.getScreenHeight(context);
            errorParams.width = AppUtils.getScreenWidth(context);
        }
        switch (type){
            case 1:
                // A zero length animation sets alpha straight back to 1, undoing the fade from an
                // earlier type 3 call.
                ObjectAnimator.ofFloat(loadingView,"alpha",0,1).setDuration(0).start();
                loadingView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the view in layout while hiding it.
                errorView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                loadingView.setVisibility(View.INVISIBLE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case 3:
                // The delayed message fires after 1000 ms, the same length as the fade below.
                new HideLoadingHandler(this).sendEmptyMessageDelayed(0,1000);
                ObjectAnimator.ofFloat(loadingView,"alpha",1,0).setDuration(1000).start();
                break;
        }
    }

    public void setOnErrorListener(RetryListener errorListener){
        this.errorListener = errorListener;
    }
}
