/*
 * Lists the prizes of a single express order, with the order's records as the adapter data. The
 * checkbox on any prize selects or clears all prizes of that order together. The listener then
 * gets the order id and the full record list in one onOrderSelected call. Rows show the selection
 * through a checked or unchecked image.
 */
package com.cymevio.claw.ui.exchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quararen.image.ImageLoader;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.glide.GlideRoundTransform;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.PrizeExchangeBinding;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.utils.UrlUtils;

public class PrizeListAdapter extends BaseQuickAdapter<Prize, PrizeListAdapter.PrizeHolder> {

  ExchangeSelectListener listener;
  private String orderId;

  /**
   * The order id is passed in separately and returned as is by getOrderId; it is not read from the
   * order.
   */
  public PrizeListAdapter(String orderId, ExpressOrder order) {
    super(R.layout.item_exchange_prize, order.records);
    this.orderId = orderId;
  }

  public void setListener(ExchangeSelectListener listener) {
    this.listener = listener;
  }

  public String getOrderId() {
    return orderId;
  }

  public void selectAll(boolean selected) {
    for (Prize prize : getData()) {
      prize.setSelect(selected);
    }

    notifyDataSetChanged();
  }

  @Override
  protected void convert(PrizeHolder baseViewHolder, Prize prize) {
    bindItem(baseViewHolder, prize);
  }

  protected void bindItem(PrizeHolder holder, Prize prize) {
    holder.bindPrize(prize);
    // The new state is the inverse of the tapped prize's flag. selectAll runs before the listener
    // is called, so the listener sees every prize already updated.
    holder.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean selected = !prize.isSelect();
        selectAll(selected);
        if (listener!=null){
          listener.onOrderSelected(orderId, getData(),selected);
        }
    
      }
    });
  }

  class PrizeHolder extends BindingViewHolder {

    public PrizeHolder(View view) {
      super(view);
    }

    @Override
    public void bindViewData(Object data) {
      bindPrize((Prize) data);
    }

    public void bindPrize(Prize prize) {
      // Selection is shown by swapping the image resource, not by a CheckBox widget.
      if (prize.isSelect()) {
        ((PrizeExchangeBinding) mBinding).checkImg.setImageResource(R.mipmap.ic_checked);
      } else {
        ((PrizeExchangeBinding) mBinding).checkImg.setImageResource(R.mipmap.ic_unchecked);
      }
      ImageLoader.with(PrizeListAdapter.this.mContext).load(UrlUtils.resolveCoverUrl(prize.pic))
              .transform(new GlideRoundTransform(PrizeListAdapter.this.mContext, 10, GlideRoundTransform.Gravity.ALL))
              .placeholder(R.mipmap.ic_wawa_cover_default).error(R.mipmap.ic_wawa_cover_default)
              .into(((PrizeExchangeBinding) mBinding).coverImg);
      ((PrizeExchangeBinding) mBinding).nameTv.setText(prize.name);
      ((PrizeExchangeBinding) mBinding).coinTv.setText("" + prize.coin);
      ((PrizeExchangeBinding) mBinding).numTv.setText(String.format("x%d", prize.num));
    }
  }
}
