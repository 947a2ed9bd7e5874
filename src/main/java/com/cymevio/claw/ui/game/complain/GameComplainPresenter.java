/*
 * Holds the history record and order id for one complaint and runs its three network calls.
 * initData picks the source: a JSON record under "item_info", or else an order id under
 * ":order_id" whose record is searched for in the first page of game history. With neither present
 * it returns false. Loaded reasons and submit results reach the view only while a view is
 * attached, and a failed submit is shown as a toast with the error message.
 */
package com.cymevio.claw.ui.game.complain;

import android.content.Intent;
import android.text.TextUtils;

import com.quararen.http.HttpCallback;
import com.quararen.data.model.HttpListData;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.models.game.GameComplainReason;
import com.cymevio.claw.models.game.GameHistoryBean;

public class GameComplainPresenter extends BaseMvpPresenter<GameComplainContract.View2> implements
        GameComplainContract.Presenter {

  private GameHistoryBean history;
  /**
   * submitComplaint sends this value, not the record, so a complaint can go out even when the
   * record lookup finds nothing.
   */
  private String orderId;

  @Override
  public boolean initData(Intent intent) {
    boolean init = true;
    history = JsonUtil.fromJson(intent.getStringExtra("item_info"), GameHistoryBean.class);
    if (history != null) {
      orderId = history.getOrderId();
    } else {
      orderId = intent.getStringExtra(":order_id");
      if (!TextUtils.isEmpty(orderId)) {
        loadHistoryByOrderId();
      } else {
        // Neither key gives a target, so initialisation reports false.
        init = false;
      }
    }
    return init;
  }

  public GameHistoryBean getHistory() {
    return history;
  }

  /**
   * orderId keeps the value set in initData, so a record picked later changes the display but not
   * the order id that is submitted.
   */
  public void setHistory(GameHistoryBean history) {
    this.history = history;
  }

  private void loadHistoryByOrderId() {

    // Only page 1 is searched. If the order is not on it, target stays null and the view is not
    // updated.
    GameApi.getGameHistory(1, new HttpCallback<HttpListData<GameHistoryBean>>() {
      @Override
      public void onSuccess(HttpListData<GameHistoryBean> data) {
        onHistoryLoaded(data);
      }

      public void onHistoryLoaded(HttpListData<GameHistoryBean> data) {
        // A null view means the screen was detached before the reply arrived.
        if (data.isEmpty() || view == null) {
          return;
        }
        GameHistoryBean target = null;
        for (GameHistoryBean historyBean : data.list) {
          if (historyBean.getOrderId().equals(orderId)) {
            target = historyBean;
            break;
          }
        }
        if (target != null) {
          view.showHistory(target);
        }
      }
    });
  }

  public void loadReasons() {
    GameApi.getComplainReasons(0, new HttpCallback<HttpListData<GameComplainReason>>() {
      @Override
      public void onSuccess(HttpListData<GameComplainReason> data) {
        onReasonsLoaded(data);
      }

      public void onReasonsLoaded(HttpListData<GameComplainReason> data) {
        if (view != null) {
          view.showReasons(data.list);
        }
      }
    });
  }

  public void submitComplaint(int reasonId, String detail) {
    // Without an order id nothing is sent and the user gets no feedback.
    if (!TextUtils.isEmpty(orderId))
      GameApi.submitComplain(orderId, reasonId, detail, 0, new HttpCallback<EmptyResponse>() {
        @Override
        public void onSuccess(EmptyResponse data) {
          onSubmitted(data);
        }

        public void onSubmitted(EmptyResponse response) {
          if (view != null) {
            view.showComplainSuccess();
          }
        }

        @Override
        public void onError(Throwable error) {
          // Base error handling runs first. The message is then toasted, but only while the view
          // is attached.
          super.onError(error);
          if (view != null) {
            ToastUtil.show(getActivityHandler().getActivityContext(), error.getMessage());
          }
        }
      });
  }
}
