/*
 * Shows the exchange list in a RecyclerView as one flat list of ExchangeItem rows, where title
 * rows and prize rows are told apart by itemType. Prize rows hold both their Prize and the
 * ExpressOrder it belongs to. A tap on any prize changes the selection of every prize in that
 * order, reports each change to the ExchangeSelectListener, and then redraws the whole list.
 * getSelectedOrderIds later reads those flags back to collapse them into distinct order ids, and
 * selectAll sets every prize's flag without calling the listener.
 */
package com.cymevio.claw.ui.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararen.image.option.ImageScaleType;
import com.quararen.image.ImageLoader;
import com.gallania.base.glide.GlideRoundTransform;
import com.cymevio.claw.R;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PrizeExchangeAdapter extends RecyclerView.Adapter {
  private final static String TAG=PrizeExchangeAdapter.class.getSimpleName();
  private List<ExchangeItem> items=new ArrayList<>();
  private ExchangeSelectListener listener;
  /**
   * The given list is kept by reference, not copied, so later changes to it show up after the next
   * notify call.
   */
  PrizeExchangeAdapter(List<ExchangeItem> items){
    this.items=items;
  }



  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each viewType maps to its own layout and holder, and onBindViewHolder picks its bind path by
    // holder class. An itemType other than the two constants makes this method return null.
    switch (viewType){
      case ExchangeItem.TYPE_TITLE:
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_title,parent,false));
      case ExchangeItem.TYPE_PRIZE:
        return new PrizeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_prize,parent,false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ExchangeItem item=items.get(position);
    // A null entry leaves the recycled holder showing whatever it last displayed.
    if (item==null)return;
    if (holder instanceof TitleViewHolder){
      TitleViewHolder titleViewHolder= (TitleViewHolder) holder;
      titleViewHolder.bind(item.title);
    }else if (holder instanceof PrizeViewHolder){
      PrizeViewHolder prizeViewHolder= (PrizeViewHolder) holder;
      prizeViewHolder.bind(item.prize,item.order);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Holds one prize row; the checkbox mirrors Prize.isSelect, which is the real selection state.
   */
  private class PrizeViewHolder extends RecyclerView.ViewHolder{
    private CheckBox checkBox;
    private ImageView coverImage;
    private TextView titleText;
    private TextView numText;
    private TextView coinText;
    private View rootView;

    PrizeViewHolder(View itemView) {
      super(itemView);
      this.rootView=itemView;
      this.checkBox= itemView.findViewById(R.id.checkbox);
      this.coverImage= itemView.findViewById(R.id.img);
      this.numText= itemView.findViewById(R.id.num_tv);
      this.titleText= itemView.findViewById(R.id.title);
      this.coinText= itemView.findViewById(R.id.coin);

    }

    public void bind(Prize prize,ExpressOrder order){
      if (prize==null)return;
      checkBox.setChecked(prize.isSelect());
      ImageLoader.with(coverImage.getContext())
              .load(UrlUtils.resolveImageUrl(prize.pic))
              .transform(new GlideRoundTransform(coverImage.getContext(), 10, GlideRoundTransform.Gravity.ALL))
              .scaleType(ImageScaleType.CIRCLE_CROP)
              .into(coverImage);
      titleText.setText(prize.name);
      coinText.setText(prize.coin+"");
      numText.setText("x"+prize.num);

      // A tap on the row does not toggle the checkbox, so the new state is the inverse of what it
      // shows. In the checkbox handler below, the platform has already toggled it, so its current
      // value is read as is.
      rootView.setOnClickListener(v->{
        boolean selected=!checkBox.isChecked();
        setOrderSelected(order, selected);
        checkBox.setChecked(selected);
      });
      checkBox.setOnClickListener(v->{
        boolean selected=checkBox.isChecked();
        setOrderSelected(order, selected);
        checkBox.setChecked(selected);
      });


    }
    // Selecting one prize selects every prize of the same order
    void setOrderSelected(ExpressOrder order,boolean selected){
      if (order!=null){
        for (Prize prize:order.records){
          prize.setSelect(selected);
          if (listener!=null){
            listener.onPrizeSelected(prize,selected);
          }
        }
        // Sibling prizes of the same order can sit in other rows, so the whole list is redrawn,
        // not just this row.
        notifyDataSetChanged();
      }
    }
  }


  private class TitleViewHolder extends RecyclerView.ViewHolder{

    private TextView timeText;
    private TextView titleText;
    private ImageView stateIcon;
    private View itemRoot;

    private TitleViewHolder(View itemView) {
      super(itemView);
      itemRoot=itemView;
      timeText= itemView.findViewById(R.id.time);
      stateIcon= itemView.findViewById(R.id.img_send_state);
      titleText= itemView.findViewById(R.id.title_send_tv);
    }

    /**
     * The title text is a fixed label; the item's title string goes into the time view.
     */
    private void bind(String time){
      titleText.setText("发货准备中");
      timeText.setText(time);
    }


  }
  @Override
  public int getItemViewType(int position) {
    // Drives onCreateViewHolder's choice of layout for this position.
    return items.get(position).itemType;
  }

  /**
   * Replaces the list reference and redraws everything; no diffing is done.
   */
  void setItems(List<ExchangeItem> items){
    this.items=items;
    notifyDataSetChanged();
  }

  public List<ExchangeItem> getItems() {
    return items;
  }

  /**
   * Only prize rows carry a flag; title rows have a null prize and are skipped. No listener call
   * is made, so listener-side state is not updated by this method.
   */
  void selectAll(boolean selected){
    for (int i = 0; i < items.size(); i++) {
      ExchangeItem item = items.get(i);
      if (item.prize != null) {
        item.prize.setSelect(selected);
      }
    }
    notifyDataSetChanged();
  }


  /**
   * One row of the flat list: title rows use title, prize rows use prize and order. The type is
   * fixed at construction.
   */
  static class ExchangeItem{
    final static int TYPE_TITLE=0;
    final static int TYPE_PRIZE=1;

    public final int itemType;
    public String title;
    public int index;
    public Prize prize;
    public ExpressOrder order;
    ExchangeItem(int type){
      itemType=type;
    }
  }


  void setListener(ExchangeSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Several prizes share one order, so the set removes duplicates. For example, two selected
   * prizes of order A and one of order B give {A, B}. A selected prize row is expected to have a
   * non-null order.
   */
  public Set<String> getSelectedOrderIds(){
    Set<String> selectedIds=new HashSet<>();
    for (ExchangeItem item:items){
      if (item==null)continue;
      if (item.prize!=null && item.prize.isSelect()){
        selectedIds.add(item.order.orderId);
      }
    }
    return selectedIds;
  }
}
