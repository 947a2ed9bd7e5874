/*
 * Runs a gift rain over a list of boxes passed in through the Intent and finishes when the rain
 * ends. createIntent stores the box list as JSON, together with the box id, the rain width and
 * height, and a task id. setViewData reads these values back and rebuilds the list with a
 * TypeToken before starting a GiftRainController. The activity finishes without starting if the
 * size or the list is missing or the JSON fails to parse, and onDestroy stops a controller that is
 * still running.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.models.active.BoxPrizeBean;
import com.cymevio.claw.proto.gateway.Msg;

import java.util.List;

@Deprecated
public class GiftRainActivity extends BaseActivity {

    private static final String EXTRA_BOX_INFO_JSON = "box_info_list_json";
    private static final String EXTRA_BOX_ID = "box_id";
    private static final String EXTRA_WIDTH = "width";
    private static final String EXTRA_HEIGHT = "height";
    private static final String EXTRA_TASK_ID = "task_id";

    private GiftRainController rainController;
    private List<Msg.BoxInfo> boxInfos;
    private int boxId;
    private int rainWidth;
    private int rainHeight;
    private int taskId;

    public static Intent createIntent(Context context, int boxId, List<Msg.BoxInfo> boxInfos, int width, int height, int taskId) {
        Intent intent = new Intent(context, GiftRainActivity.class);
        intent.putExtra(EXTRA_BOX_ID, boxId);
        intent.putExtra(EXTRA_BOX_INFO_JSON, JsonUtil.toJson(boxInfos));
        intent.putExtra(EXTRA_WIDTH, width);
        intent.putExtra(EXTRA_HEIGHT, height);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        return intent;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_change_floor;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

        String boxInfoList = getIntent().getStringExtra(EXTRA_BOX_INFO_JSON);
        boxId = getIntent().getIntExtra(EXTRA_BOX_ID, 0);
        rainWidth = getIntent().getIntExtra(EXTRA_WIDTH, 0);
        rainHeight = getIntent().getIntExtra(EXTRA_HEIGHT, 0);
        taskId = getIntent().getIntExtra(EXTRA_TASK_ID, 0);
        // A zero product means that either dimension is missing, and 720 × 0 is rejected like 0 ×
        // 0. An empty or absent JSON string is rejected the same way.
        if (rainWidth * rainHeight == 0 || TextUtils.isEmpty(boxInfoList)) {
            finish();
            return;
        }

        try {
            // The anonymous TypeToken keeps the generic List<Msg.BoxInfo> type so that Gson can
            // rebuild the elements.
            boxInfos = JsonUtil.fromJson(boxInfoList, new TypeToken<List<Msg.BoxInfo>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        rainController = new GiftRainController(this);
        // Only onRainEnd does anything; the start, begin and prize callbacks are empty.
        rainController.start(boxId, boxInfos, rainWidth, rainHeight, new GiftRainController.GiftRainListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onRainBegin() {

            }

            @Override
            public void onPrize(BoxPrizeBean boxPrizeBean) {

            }

            @Override
            public void onRainEnd() {
                // Nulling the controller stops onDestroy from calling stop on a rain that has
                // already ended.
                rainController = null;
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. Any exception from stop is printed and does not escape
        // onDestroy.
        super.onDestroy();
        if (rainController != null) {
            try {
                rainController.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
