/*
 * Inflates a layout into a focusable wrap-content PopupWindow and measures the content once at
 * creation. showAbove uses that size to center the popup horizontally over an anchor view. dismiss
 * and getContentView act on the same window and view.
 */
package com.cymevio.claw.utils;

import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quararen.base.ActivityHandler;

public class PopupWindowHelper {

    private PopupWindow popupWindow;

    private View contentView;

    private ActivityHandler context;

    private int contentWidth;

    private int contentHeight;

    public PopupWindowHelper(@NonNull ActivityHandler activityHandler,@LayoutRes int contentId) {
        this.context = activityHandler;
        this.contentView = LayoutInflater.from(activityHandler.getActivityContext()).inflate(contentId, null);
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Zero specs mean unspecified, so this is the content's natural size; later content
        // changes do not update it.
        contentView.measure(0,0);
        contentWidth=contentView.getMeasuredWidth();
        contentHeight=contentView.getMeasuredHeight();
    }

    public void showAbove(View parentView){
        int[] location=new int[2];
        parentView.getLocationOnScreen(location);
        // An anchor at (100, 500) sized 200x60 with content 80x90 gives x=100+100-40=160 and
        // y=500+30-90=440, so the popup's bottom edge sits at the anchor's vertical middle.
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, location[0]+parentView.getWidth()/2-contentWidth/2,
                location[1]+parentView.getHeight()/2-contentHeight);
    }

    public void dismiss(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    public View getContentView(){
        return contentView;
    }
}
