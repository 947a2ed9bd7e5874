// Stand-in for the zhy/isanwenyu HighLight guide library (not served): darkens the screen over an
// activity, lights up the chosen views with their shapes and shows a tip layout beside each. A tap on the
// guide calls the click callback and, with autoRemove, closes it.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.BaseLightShape;

public class HighLight {
    private static final int MASK_COLOR = 0xCC000000;

    private final Context context;
    private final List<ViewPosInfo> viewPosInfos = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private boolean next;
    private int position = -1;
    private HighLightInterface.OnClickCallback clickCallback;
    private FrameLayout guideView;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    /** With true the guide takes every touch; with false touches reach the screen below. */
    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnBaseCallback onPosCallback, BaseLightShape lightShape) {
        return addHighLight(((Activity) context).findViewById(viewId), decorLayoutId, onPosCallback, lightShape);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnBaseCallback onPosCallback, BaseLightShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.view = view;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        viewPosInfos.add(info);
        return this;
    }

    public boolean isShowing() {
        return guideView != null;
    }

    /** Whether the views are shown one at a time, moved on by next(). */
    public boolean isNext() {
        // Nothing in this stub sets next to true, so this always returns false and show() lights
        // every view at once; the library turns the one-at-a-time mode on with enableNext().
        return next;
    }

    /** Shows the next view's guide, or closes the guide after the last. */
    public HighLight next() {
        position++;
        if (position >= viewPosInfos.size()) {
            remove();
        } else {
            render(viewPosInfos.subList(position, position + 1));
        }
        return this;
    }

    public HighLight show() {
        if (next) {
            position = -1;
            return next();
        }
        render(viewPosInfos);
        return this;
    }

    public HighLight remove() {
        if (guideView != null && guideView.getParent() instanceof ViewGroup) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }
        guideView = null;
        return this;
    }

    private void render(List<ViewPosInfo> infos) {
        ViewGroup root = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        remove();
        int width = root.getWidth();
        int height = root.getHeight();
        guideView = new FrameLayout(context);
        if (width > 0 && height > 0) {
            Bitmap light = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (ViewPosInfo info : infos) {
                locate(root, info);
                info.lightShape.shape(light, info);
            }
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            canvas.drawColor(MASK_COLOR);
            Paint cut = new Paint();
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(light, 0, 0, cut);
            guideView.setBackground(new android.graphics.drawable.BitmapDrawable(context.getResources(), mask));
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (ViewPosInfo info : infos) {
            if (info.rectF == null) locate(root, info);
            View decor = inflater.inflate(info.layoutId, guideView, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MarginInfo margin = info.marginInfo;
            params.leftMargin = (int) margin.leftMargin;
            params.topMargin = (int) margin.topMargin;
            params.rightMargin = (int) margin.rightMargin;
            params.bottomMargin = (int) margin.bottomMargin;
            params.gravity = (margin.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (margin.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            guideView.addView(decor, params);
        }
        guideView.setClickable(intercept);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
                if (autoRemove) {
                    remove();
                }
            }
        });
        root.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view's rectangle within the root, and the tip's margins from it. */
    private static void locate(ViewGroup root, ViewPosInfo info) {
        int[] rootLocation = new int[2];
        int[] location = new int[2];
        root.getLocationInWindow(rootLocation);
        info.view.getLocationInWindow(location);
        float left = location[0] - rootLocation[0];
        float top = location[1] - rootLocation[1];
        info.rectF = new RectF(left, top, left + info.view.getWidth(), top + info.view.getHeight());
        info.marginInfo = new MarginInfo();
        info.onPosCallback.getPos(root.getWidth() - info.rectF.right, root.getHeight() - info.rectF.bottom, info.rectF, info.marginInfo);
    }

    public static class ViewPosInfo {
        public int layoutId;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnBaseCallback onPosCallback;
        public BaseLightShape lightShape;
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }
}
