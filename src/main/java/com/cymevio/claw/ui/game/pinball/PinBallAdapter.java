/*
 * Binds each game history record to a pinball record row. The row shows a status badge chosen from
 * the result code, the fishball count as "xN" and the doll picture. Each row styles its own views
 * and then hands the record to the base binding.
 */
package com.cymevio.claw.ui.game.pinball;

import android.view.View;

import com.quararen.image.ImageLoader;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemPinballGameRecordBinding;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

public class PinBallAdapter extends BindingListAdapter<GameHistoryBean,
        PinBallAdapter.ViewHolder> {

  public PinBallAdapter(List<GameHistoryBean> data) {
    super(R.layout.item_pinball_game_record, data);
  }

  class ViewHolder extends BindingViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindViewData(Object o) {
      bind((GameHistoryBean) o);
    }

    public void bind(GameHistoryBean history) {
      // The badge is styled before super.bindViewData applies the binding variables.
      setStatusStyle(history.getResult());
      ((ItemPinballGameRecordBinding) mBinding).coinCountTv.setText("x" + history.getFishballString());
      // Loads the medium-size image URL, with the default cover shown while loading and on error.
      ImageLoader.with(PinBallAdapter.this.mContext)
              .load(UrlUtils.toMediumImageUrl(history.getWawa().pic))
              .placeholder(R.mipmap.ic_wawa_cover_default)
              .error(R.mipmap.ic_wawa_cover_default)
              .into(((ItemPinballGameRecordBinding) mBinding).dollIv);
      super.bindViewData(history);
    }

    private void setStatusStyle(int result) {
      ItemPinballGameRecordBinding binding = (ItemPinballGameRecordBinding) mBinding;
      // Codes -1 and 0 share the failed colours but get different texts: 0 gets the failed text
      // and -1 the other string. Any other code leaves whatever style the recycled row already
      // had.
      switch (result) {
        case -1:
        case 0:
          binding.stateTv.setBackgroundResource(R.drawable.background_game_history_failed);
          binding.stateTv.setTextColor(PinBallAdapter.this.mContext.getResources().getColor(R.color.status_failed));
          binding.stateTv.setText(result == 0 ? R.string.pinball_status_failed : R.string.pinball_not_guess_liuju);
          break;
        case 1:
          binding.stateTv.setBackgroundResource(R.drawable.background_game_history_success);
          binding.stateTv.setTextColor(PinBallAdapter.this.mContext.getResources().getColor(R.color.status_success));
          binding.stateTv.setText(R.string.pinball_status_success);
          break;
      }
    }
  }
}
