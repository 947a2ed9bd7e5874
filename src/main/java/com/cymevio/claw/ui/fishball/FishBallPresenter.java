/*
 * Loads fish-ball goods one page at a time through MallApi and forwards the results to the view.
 * The loading flag lets only one request run at a time. It is set when a request starts and
 * cleared in onFinish.
 */
package com.cymevio.claw.ui.fishball;

import android.content.Intent;

import com.quararen.data.model.HttpListData;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.MallApi;
import com.cymevio.claw.models.FishBallModel;

public class FishBallPresenter extends BaseMvpPresenter<FishBallContract.View2> implements FishBallContract.Presenter{

  private boolean loading;
  private int page = 1;

  @Override
  public boolean initData(Intent intent) {
    return true;
  }

  @Override
  public void loadPage(int pageIndex) {
    // A call made while a request is still running is dropped, not queued.
    if (loading) return;
    loading = true;

    MallApi.getFishBallGoods(pageIndex, new HttpCallback<HttpListData<FishBallModel>>() {
      @Override
      public void onSuccess(HttpListData<FishBallModel> resp) {
        handleData(resp);
      }
      public void handleData(HttpListData<FishBallModel> list){
        if (view!=null) {
          view.showItems(list.list);
          // When getTotal() reports fewer than 20, for example 12, the view is told there is no
          // more data and paging stops.
          if (list.getTotal() < 20) {  //已经加载完所有数据
            view.onNoMoreData();
          }
        }
      }

      @Override
      public void onFinish(HttpFinishInfo info) {
        super.onFinish(info);
        loading = false;
        if (view != null) {
          // Both indicators are cleared whichever action started the request.
          view.onRefreshDone();
          view.onLoadMoreDone();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (view!=null)
          ToastUtil.show(getActivityHandler().getActivityContext(),e.getMessage());
      }
    });
  }

  @Override
  public boolean isLoading() {
    return loading;
  }

  @Override
  public int getPage() {
    return page;
  }

  @Override
  public void refresh(int pageIndex) {
    // loading is cleared first so the new request is not blocked by one still running.
    page=1;
    loading = false;
    loadPage(pageIndex);
  }
}
