/*
 * Models an avatar picker with three portrait slots (playing, succeeded and failed), each with its
 * own status and image url. The portraits share one CommonInfo whose pos marks the selected slot.
 * Because of that, setCurrentBean changes both mCurrentBean and which slot reports itself checked.
 * The setters copy incoming data into the existing portrait objects instead of replacing them.
 */
package com.cymevio.claw.models.avatar;

import android.graphics.drawable.Drawable;

import com.quararen.util.AppContext;
import com.cymevio.claw.R;
import com.cymevio.claw.utils.UrlUtils;

import java.io.File;
import java.io.Serializable;

public class DynamicAvatarBean implements Serializable {

    /**
     * Portrait status codes read by getTagRes and getBottomCircleRes; a negative status is handled
     * separately from these codes.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFYING = 1;
    public static final int STATUS_USING = 2;
    public static final int STATUS_VERIFY_FAILED = 3;
    public static final int STATUS_UPLOADING = 11;

    public static final int INDEX_PLAYING = 0;
    public static final int INDEX_SUCCEED = 1;
    public static final int INDEX_FAILED = 2;


    /**
     * These resource arrays are parallel and indexed by the INDEX constants: entry 0 is the
     * playing slot, 1 is succeeded and 2 is failed. Adding a slot means extending every array in
     * the same order.
     */
    public static int[] BGS = new int[]{R.drawable.bg_dynamic_avatar_grabbing,
            R.drawable.bg_dynamic_avatar_grab_succeed, R.drawable.bg_dynamic_avatar_grab_failed};

    public static int[] TOP_IMAGES = new int[]{R.mipmap.img_grabbing, R.mipmap.img_grabbing_succeed,
            R.mipmap.img_grabbing_failed};

    public static int[] TOP_TEXT = new int[]{R.string.tips_grabbing_avatar, R.string.tips_grab_succeed_avatar,
            R.string.tips_grab_failed_avatar};

    public static int[] BOTTOM_IC = new int[]{R.mipmap.ic_grabbing, R.mipmap.ic_grabbing_succeed,
            R.mipmap.ic_grabing_failed};

    public static int[] BOTTOM_IC_SELECTED = new int[]{R.mipmap.ic_grabbing_selected,
            R.mipmap.ic_grabbing_succeed_selected, R.mipmap.ic_grabbing_failed_selected};

    public static int[] EXAMPLES = new int[]{R.mipmap.img_dynamic_example_grabbing, R
            .mipmap.img_dynamic_example_grab_succeed, R.mipmap.img_dynamic_example_grab_failed};


    public static int NONE_DRAWABLE = R.drawable.shape_transparent;

    /**
     * Declared before the portraits because field initializers run in textual order; placed below
     * them, each portrait would capture a null CommonInfo.
     */
    public CommonInfo mCommonInfo = new CommonInfo();
    private PortraitBean playingPortrait = new PortraitBean(INDEX_PLAYING, mCommonInfo);
    private PortraitBean successPortrait = new PortraitBean(INDEX_SUCCEED, mCommonInfo);
    private PortraitBean failurePortrait = new PortraitBean(INDEX_FAILED, mCommonInfo);

    /**
     * Starts on the playing portrait, which matches the default pos of 0.
     */
    public PortraitBean mCurrentBean = playingPortrait;

    public PortraitBean getPlayingPortrait() {
        return playingPortrait;
    }

    /**
     * Copies only status and url, so the target keeps its portraitIndex and shared CommonInfo.
     * References held in mCurrentBean or by callers therefore stay valid after an update.
     */
    public void mergeData(PortraitBean oldBean, PortraitBean newBean) {
        oldBean.status = newBean.status;
        oldBean.url = newBean.url;
    }

    public void setPlayingPortrait(PortraitBean playingPortrait) {
        mergeData(this.playingPortrait, playingPortrait);
    }

    public PortraitBean getSuccessPortrait() {
        return successPortrait;
    }

    public void setSuccessPortrait(PortraitBean successPortrait) {
        mergeData(this.successPortrait, successPortrait);
    }

    public PortraitBean getFailurePortrait() {
        return failurePortrait;
    }

    public void setFailurePortrait(PortraitBean failurePortrait) {
        mergeData(this.failurePortrait, failurePortrait);
    }

    public PortraitBean getPortraitFromIndex(int index) {
        switch (index) {
            case INDEX_PLAYING:
                return playingPortrait;
            case INDEX_SUCCEED:
                return successPortrait;
            case INDEX_FAILED:
                return failurePortrait;
            default:
                break;
        }
        return null;
    }

    /**
     * pos is stored even when it matches no slot, and mCurrentBean then keeps its earlier
     * portrait. The pos-indexed getters below need pos between 0 and 2.
     */
    public void setCurrentBean(int pos) {
        mCommonInfo.pos = pos;
        switch (pos) {
            case INDEX_PLAYING:
                mCurrentBean = playingPortrait;
                break;
            case INDEX_SUCCEED:
                mCurrentBean = successPortrait;
                break;
            case INDEX_FAILED:
                mCurrentBean = failurePortrait;
                break;
            default:
                break;
        }
    }


    public int getTopTextRes() {
        return TOP_TEXT[mCommonInfo.pos];
    }

    public int getBgRes() {
        return BGS[mCommonInfo.pos];
    }

    public Drawable getTopImgRes() {
        return AppContext.getContext().getResources().getDrawable(TOP_IMAGES[mCommonInfo.pos]);
    }

    /**
     * Maps the current portrait's status to a tag image. STATUS_NONE and STATUS_UPLOADING fall
     * through to NONE_DRAWABLE. The negative check runs after the switch, so it alone decides the
     * result for a status such as -1.
     */
    public int getTagRes() {
        int tagRes = NONE_DRAWABLE;
        int status = mCurrentBean.status;
        switch (status) {
            case STATUS_VERIFYING:
                tagRes = R.mipmap.tag_dynamic_verifying;
                break;
            case STATUS_USING:
                tagRes = R.mipmap.tag_dynamic_using;
                break;
            case STATUS_VERIFY_FAILED:
                tagRes = R.mipmap.tag_dynamic_verify_failed;
                break;
        }

        // 负数状态表示上传失败
        if (status < 0)
            tagRes = R.mipmap.tag_dynamic_upload_failed;

        return tagRes;
    }

    /**
     * A url must be longer than three characters to count, so "abc" gives false and "a.png" gives
     * true.
     */
    public boolean hasPic() {
        return mCurrentBean.url != null && mCurrentBean.url.length() > 3;
    }

    /**
     * Expects a non-null url, so call hasPic first. A url containing File.separator is returned
     * unchanged; any other url goes through UrlUtils.resolveImageUrl.
     */
    public String getImageUrl() {
        return mCurrentBean.url.contains(File.separator) ? mCurrentBean.url : UrlUtils
                .resolveImageUrl(mCurrentBean.url);
    }

    public int getExampleImage() {
        return EXAMPLES[mCommonInfo.pos];

    }

    public class PortraitBean implements Serializable {
        public int status;//状态
        /**
         * 头像地址，含路径分隔符时为本地文件
         */
        public String url;
        CommonInfo commonInfo;
        public int portraitIndex;

        /**
         * A bean built this way has no commonInfo, so only its status and url (the fields
         * mergeData reads) are usable.
         */
        public PortraitBean() {
        }

        public PortraitBean(int portraitIndex, CommonInfo commonInfo) {
            this.portraitIndex = portraitIndex;
            this.commonInfo = commonInfo;
        }

        /**
         * Uses the selected icon only for the slot pos points at; for example, with pos 1 only the
         * succeeded portrait gets BOTTOM_IC_SELECTED[1].
         */
        public int getBottomIcRes() {
            return portraitIndex == commonInfo.pos ? BOTTOM_IC_SELECTED[portraitIndex] :
                    BOTTOM_IC[portraitIndex];
        }

        public boolean isChecked() {
            return portraitIndex == commonInfo.pos;
        }

        /**
         * Verifying, using and uploading all show the uploaded circle. Verify failed and any
         * negative status show the failed circle, and STATUS_NONE shows nothing.
         */
        public int getBottomCircleRes() {
            int res = NONE_DRAWABLE;
            switch (status) {
                case STATUS_VERIFYING:
                case STATUS_USING:
                case STATUS_UPLOADING:
                    res = R.mipmap.ic_avatar_uploaded;
                    break;
                case STATUS_VERIFY_FAILED:
                    res = R.mipmap.ic_dynamic_verify_failed;
                    break;
            }

            if (status < 0) {
                res = R.mipmap.ic_dynamic_verify_failed;
            }

            return res;
        }
    }

    /**
     * Holds the selected slot index; one instance is shared by reference among all three
     * portraits.
     */
    public class CommonInfo implements Serializable {
        public int pos;
    }

}
