/*
 * Lets the user file a complaint about one game record, given as JSON in the launching intent,
 * found by order id, or picked from GameHistoryActivity. GameComplainPresenter holds the chosen
 * record and order id and makes the requests, then calls back through View2 with showHistory,
 * showReasons and showComplainSuccess. A complaint carries either a preset reason chosen from the
 * list or free text typed in reasonEdit, and each input clears the other when used. After a
 * successful submit, confirming the dialog posts the order id on EventBusTop and closes the
 * screen.
 */
package com.cymevio.claw.ui.game.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.quararen.image.ImageLoader;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.KeyboardUtil;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.data.TextHolder;
import com.cymevio.claw.databinding.ActivityGameComplainBinding;
import com.cymevio.claw.databinding.ItemComplainReasonBinding;
import com.cymevio.claw.models.game.GameComplainReason;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.game.GameHistoryActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.OrderWebLauncher;

import java.util.List;

public class GameComplainActivity extends BaseMvpActivity<GameComplainPresenter, ActivityGameComplainBinding> implements
        GameComplainContract.View2 {

  private static final int REQUEST_PICK_HISTORY = 0x1101;//选择游戏历史
  /**
   * Values written under ":key_from" by the two start methods, so initView can tell how the screen
   * was opened.
   */
  private static final int FROM_HISTORY = 0x1102;
  private static final int FROM_ORDER_ID = 0x1103;
  /**
   * A missing extra reads as 0, which shows the history picker just as FROM_ORDER_ID does.
   */
  private int from;
  private ReasonAdapter reasonAdapter;
  /**
   * Null while no preset reason is picked. It is set by list clicks and cleared when the text box
   * is touched.
   */
  private GameComplainReason selectedReason;

  /**
   * The record goes as JSON under "item_info", which GameComplainPresenter.initData parses back.
   * The picker row is then hidden.
   */
  public static void startFromHistory(Context context, GameHistoryBean history) {
    Intent intent = new Intent(context, GameComplainActivity.class);
    intent.putExtra("item_info", JsonUtil.toJson(history));
    intent.putExtra(":key_from", FROM_HISTORY);
    context.startActivity(intent);
  }

  /**
   * Only the order id is passed. The presenter fetches the first history page and shows the record
   * whose order id matches.
   */
  public static void startFromOrderId(Context context, String orderId) {
    Intent intent = new Intent(context, GameComplainActivity.class);
    intent.putExtra(":order_id", orderId);
    intent.putExtra(":key_from", FROM_ORDER_ID);
    context.startActivity(intent);
  }


  @Override
  protected int requestLayoutId() {
    return R.layout.activity_game_complain;
  }

  @Override
  protected void initView(View v) {
    super.initView(v);
    from = getIntent().getIntExtra(":key_from", 0);
    // The picker row is hidden only when a record was passed in.
    if (from == FROM_HISTORY) {
      mBinding.selectHistoryLayout.setVisibility(View.GONE);
    } else {
      mBinding.selectHistoryLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void setViewData(Bundle savedInstanceState) {
    mBinding.setHandler(this);
    // The history is already set here only when initData parsed it from the intent. When the
    // screen was opened by order id, the record arrives later through showHistory.
    if (presenter.getHistory() != null) {
      showHistory(presenter.getHistory());
    }
    presenter.loadReasons();

    // Returning false lets the EditText still take the touch and focus. The listener only drops
    // the preset selection, so typed text replaces it.
    mBinding.reasonEdit.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if (reasonAdapter != null) {
          selectedReason = null;
          reasonAdapter.setSelectedPosition(-1);
          reasonAdapter.notifyDataSetChanged();
        }
        return false;
      }
    });
    // A touch anywhere on the root hides the keyboard, and returning false lets the touch carry on
    // to its target.
    mBinding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtil.hideSoftInput(mBinding.reasonEdit);
        return false;
      }
    });
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    boolean handle = false;
    if (item.getItemId() == R.id.action_service) {
      // Opens the customer service chat page in the in-app browser.
      BrowserActivity.start(this, "https://www.sobot.com/chat/h5/index.html?sysNum" +
              "=YOUR_SOBOT_SYS_NUM&source=2");
      handle = true;
    } else {
      handle = super.onMenuItemClick(item);
    }
    return handle;
  }

  @Override
  public int requestMenuId() {
    return R.menu.menu_service;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The picked record returns as JSON under "item_info". A record equal to the current one is
    // ignored, so the view is not rebound.
    if (requestCode == REQUEST_PICK_HISTORY && resultCode == RESULT_OK) {
      GameHistoryBean history = JsonUtil.fromJson(data.getStringExtra("item_info"),
              GameHistoryBean.class);
      if (history != null && !history.equals(presenter.getHistory())) {
        showHistory(history);
      }
    }
  }

  @Override
  public void showHistory(GameHistoryBean history) {
    // Stored first, so the image, coin text, video and success event below all read this record.
    presenter.setHistory(history);
    mBinding.setHistory(history);
    mBinding.notifyChange();
    // Applies the new binding values at once instead of on the next frame.
    mBinding.executePendingBindings();
    ImageLoader.with(this).load(presenter.getHistory().getWawa().getPicUrl()).into(mBinding.dollIv);
    // A positive coupon count shows the coupon icon and, for example, "x3". Otherwise the coin
    // icon is shown with getCoinString().
    if (presenter.getHistory().getCoupon() > 0) {
      mBinding.coinCountTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,
              R.mipmap.ic_coupon_small), null, null, null);
      mBinding.coinCountTv.setText("x" + presenter.getHistory().getCoupon());
    } else {
      mBinding.coinCountTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap
              .ic_coin), null, null, null);
      mBinding.coinCountTv.setText("x" + presenter.getHistory().getCoinString());
    }
  }

  @Override
  public void showComplainSuccess() {
    ConfirmDialog complete = DialogHelper.createConfirmDialog(getActivityHandler().getActivityContext(), getString
            (R.string.game_complain_success), getString(R.string.confirm), (which, dialog) -> {
      // The event carries the order id to whatever listens on EventBusTop. The dialog cannot be
      // cancelled, so this and finish() run together only when the user confirms.
      EventBusTop.getDefault().post(new TextHolder().setText(presenter.getHistory().getOrderId()));
      finish();
    });
    // The dialog is shown only if DialogHelper returned one.
    if (complete != null) {
      complete.setCanceledOnTouchOutside(false);
      complete.setCancelable(false);
      complete.show();
    }
  }

  public void openHistoryForResult() {
    Intent intent = new Intent(this, GameHistoryActivity.class);
    // Flag for GameHistoryActivity. The pick comes back through onActivityResult under
    // REQUEST_PICK_HISTORY.
    intent.putExtra(":from_complain", true);
    startActivityForResult(intent, REQUEST_PICK_HISTORY);
  }

  public void submitComplaint() {
    String reason = mBinding.reasonEdit.getEditableText().toString();
    // Typed text wins over a preset. With preset id 3 "X" and an empty box, (3, "X") is sent. With
    // no preset and the text "broken claw", (0, "broken claw") is sent.
    if (selectedReason == null && TextUtils.isEmpty(reason)) {
      ToastUtil.show(this, R.string.game_complain_chose_reason);
    } else {
      if (TextUtils.isEmpty(reason)) {
        reason = selectedReason.getReason();
      }
      presenter.submitComplaint(selectedReason == null ? 0 : selectedReason.getId(), reason);
    }
  }

  public void openVideo() {
    if (presenter.getHistory() != null) {
      // Passes the record's video as JSON and "0". Nothing happens until a record is known.
      OrderWebLauncher.launch(this,
              presenter.getHistory().getOrderId(),
              JsonUtil.toJson(presenter.getHistory().getVideo()),
              "0");
    }
  }

  @Override
  public void showReasons(List<GameComplainReason> data) {
    // A null or empty result leaves any list already shown unchanged.
    if (data == null || data.isEmpty()) {
      return;
    }
    // The adapter and its click listener are made once. Later loads only swap the data and do not
    // reset selectedPosition.
    if (reasonAdapter == null) {
      reasonAdapter = new ReasonAdapter(data);
      reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
        // With the box emptied, submitComplaint falls back to the preset's reason text.
        mBinding.reasonEdit.setText("");
        mBinding.reasonEdit.clearFocus();
        KeyboardUtil.hideSoftInput(mBinding.reasonEdit);
        selectedReason = reasonAdapter.getItem(position);
        reasonAdapter.setSelectedPosition(position);
        // Rebinding every row also removes the highlight from the row selected before.
        reasonAdapter.notifyDataSetChanged();
      });
      mBinding.reasonList.setLayoutManager(new LinearLayoutManager(this));
      mBinding.reasonList.setAdapter(reasonAdapter);
    } else {
      reasonAdapter.setNewData(data);
    }
  }

  class ReasonAdapter extends BindingListAdapter<GameComplainReason, ReasonAdapter.ReasonViewHolder> {

    /**
     * -1 means no row is selected. bindReason compares this value with each row's adapter
     * position.
     */
    private int selectedPosition = -1;

    ReasonAdapter(@Nullable List<GameComplainReason> data) {
      super(R.layout.item_complain_reason, data);
    }

    void setSelectedPosition(int position) {
      selectedPosition = position;
    }

    class ReasonViewHolder extends BindingViewHolder {

      public ReasonViewHolder(View itemView) {
        super(itemView);
      }

      @Override
      public void bindViewData(Object o) {
        bindReason((GameComplainReason) o);
      }

      public void bindReason(GameComplainReason reason) {
        super.bindViewData(reason);
        // Selection is decided only at bind time, so a change shows only after a rebind.
        if (getAdapterPosition() == selectedPosition) {
          ((ItemComplainReasonBinding) this.mBinding).reasonView.setSelected(true);
        } else {
          ((ItemComplainReasonBinding) this.mBinding).reasonView.setSelected(false);
        }
      }

    }
  }
}
