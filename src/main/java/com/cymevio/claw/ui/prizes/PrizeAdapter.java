/*
 * Renders a flat list of ListItem rows in a RecyclerView, where each row's type field picks one of
 * four layouts and holders: a delivery-state title, a prize card, a count, and a row of action
 * buttons. Callers fill the list through setItems or addItems, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder read it by position. Clicks on prize cards and buttons
 * go to the PrizeActionListener, if one is set, with the prize or order of the row bound at that
 * position. The shared mode value changes how title and button rows look, and it is read only at
 * bind time.
 */
package com.cymevio.claw.ui.prizes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.gallania.base.glide.GlideRoundTransform;
import com.cymevio.claw.R;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class PrizeAdapter extends RecyclerView.Adapter {

    /**
     * May be null; every click handler checks it before calling.
     */
    private PrizeActionListener listener;
    private List<ListItem> items = new ArrayList<ListItem>();
    /**
     * Read by the title and button holders at bind time. setMode triggers no refresh, so rows
     * already on screen keep their old look until they are bound again.
     */
    private int mode;

    public void setListener(PrizeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addItems calls append to that
     * same list; the whole list is then redrawn.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<ListItem> items) {
        this.items.addAll(items);
        // The new rows start where the old list ended: with 10 rows and 3 added, the size becomes
        // 13 and the range starts at 13 - 3 = 10 with a count of 3.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public boolean isEmpty() {
        // Also true when setItems was given null.
        return items == null || items.isEmpty();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type comes from getItemViewType, that is the row's ListItem.type. Each type inflates
        // its own layout without attaching it, because RecyclerView attaches the view itself.
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case ListItem.TYPE_TITLE:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_title, parent, false);
                holder = new SendStateViewHolder(itemView);
                break;
            case ListItem.TYPE_PRIZE:
                View prizeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize, parent, false);
                holder = new PrizeViewHolder(prizeView);
                break;
            case ListItem.TYPE_COUNT:
                View countView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_count, parent, false);
                holder = new CountViewHolder(countView);
                break;
            case ListItem.TYPE_BUTTON:
                View buttonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_button, parent, false);
                holder = new ButtonViewHolder(buttonView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are bound by holder class, not by the item's type, so each holder gets the item at
        // its position. A null item leaves the row as it is.
        final ListItem item = items.get(position);
        if (item == null) {
            return;
        }
        if (holder instanceof PrizeViewHolder) {
            PrizeViewHolder prizeVH = (PrizeViewHolder) holder;
            prizeVH.bind(item.prize);
            // The listener is looked up at click time, not at bind time, so a listener set later
            // still receives clicks; the lambda captures this row's item.
            prizeVH.root.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onPrizeClick(item.prize);
                }
            });
        } else if (holder instanceof CountViewHolder) {
            ((CountViewHolder) holder).setCount(item.count);
        } else if (holder instanceof SendStateViewHolder) {
            ((SendStateViewHolder) holder).bind(item, mode);
        } else if (holder instanceof ButtonViewHolder) {
            ((ButtonViewHolder) holder).bind(item, mode);
            ((ButtonViewHolder) holder).coinButton.setOnClickListener(view -> {
                // The coin button's action follows the order status: ready orders go to
                // onExpressOrderClick with the whole order, sending orders go to onOrderIdClick
                // with just the id, and any other status calls nothing, which matches bind hiding
                // the button then.
                if (null != listener) {
                    if (item.order.status == ListItem.STATE_READY) {
                        listener.onExpressOrderClick(item.order);
                    } else if (item.order.status == ListItem.STATE_SENDING) {
                        listener.onOrderIdClick(item.order.orderId);
                    }
                }
            });
            ((ButtonViewHolder) holder).expressButton.setOnClickListener(view -> {
                if (null != listener) {
                    listener.onExpressButtonClick(item.order);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ties each position's layout to ListItem.type, one of the four TYPE constants handled in
        // onCreateViewHolder.
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Row with the two order actions; bind sets their visibility and text from the order status
     * and the adapter mode.
     */
    private static class ButtonViewHolder extends RecyclerView.ViewHolder {
        Button coinButton;
        Button expressButton;

        ButtonViewHolder(View itemView) {
            super(itemView);
            coinButton = itemView.findViewById(R.id.button_coin);
            expressButton = itemView.findViewById(R.id.button_express);
        }

        private void bind(ListItem item, int mode) {
            // Without an order the buttons are left untouched.
            if (item.order == null) {
                return;
            }
            // The express button is toggled only in mode 1: hidden for ready orders and shown for
            // every other status. In other modes its visibility stays as the layout or an earlier
            // bind set it.
            if (mode == 1) {
                if (item.order.status == ListItem.STATE_READY) {
                    expressButton.setVisibility(View.GONE);
                } else {
                    expressButton.setVisibility(View.VISIBLE);
                }
            }
            // Ready shows the exchange-coin text, sending shows the confirm-receipt text, and
            // other statuses hide the coin button.
            if (item.order.status == ListItem.STATE_READY) {
                coinButton.setVisibility(View.VISIBLE);
                coinButton.setText(coinButton.getContext().getResources().getString(R.string.exchange_coin));
            } else if (item.order.status == ListItem.STATE_SENDING) {
                coinButton.setVisibility(View.VISIBLE);
                coinButton.setText(coinButton.getContext().getResources().getString(R.string.confirm_receive_good));
            } else {
                coinButton.setVisibility(View.GONE);
            }
        }
    }

    private static class CountViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;

        CountViewHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.string);
        }

        private void setCount(int count) {
            // Appending to an empty string turns the int into its decimal text, so 12 becomes
            // "12". This avoids setText(int), which would treat the number as a resource id.
            countView.setText(count + "");
        }
    }

    /**
     * Header row whose background, icon, text colours and title text show the order's delivery
     * state, with the item's time beside it.
     */
    public static class SendStateViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView timeView;
        public ImageView stateIcon;
        public TextView titleView;

        public SendStateViewHolder(View itemView) {
            super(itemView);
            this.container = itemView;
            timeView = itemView.findViewById(R.id.time);
            stateIcon = itemView.findViewById(R.id.img_send_state);
            titleView = itemView.findViewById(R.id.title_send_tv);
        }

        void bind(final ListItem item, int mode) {
            if (item == null) {
                return;
            }
            // In mode 1 the style follows the order status in three cases: ready, sending, and any
            // other status. In any other mode a single exchange-done style is used whatever the
            // status. The time text is set in every case.
            if (mode == 1) {
                if (item.order.status == ListItem.STATE_READY) {
                    container.setBackgroundResource(R.drawable.bg_send_good_ready);
                    stateIcon.setImageResource(R.mipmap.ic_good_ready_send);
                    titleView.setTextColor(container.getContext().getResources().getColor(R.color.color_59c6f7));
                    timeView.setTextColor(container.getContext().getResources().getColor(R.color.color_59c6f7));
                    titleView.setText(R.string.good_send_ready);
                } else if (item.order.status == ListItem.STATE_SENDING) {
                    container.setBackgroundResource(R.drawable.bg_send_good_ing);
                    stateIcon.setImageResource(R.mipmap.ic_good_ready_send_ing);
                    titleView.setTextColor(container.getContext().getResources().getColor(R.color.color_4bc));
                    timeView.setTextColor(container.getContext().getResources().getColor(R.color.color_4bc));
                    titleView.setText(R.string.good_sending);
                } else {
                    container.setBackgroundResource(R.drawable.bg_send_good_done);
                    stateIcon.setImageResource(R.mipmap.ic_good_ready_send_done);
                    titleView.setTextColor(container.getContext().getResources().getColor(R.color.colorText_878787));
                    timeView.setTextColor(container.getContext().getResources().getColor(R.color.colorText_878787));
                    titleView.setText(R.string.good_send_done);
                }
            } else {
                container.setBackgroundResource(R.drawable.bg_exchange_good_done);
                stateIcon.setImageResource(R.mipmap.ic_exchange_done);
                titleView.setTextColor(container.getContext().getResources().getColor(R.color.color_f5ba1a));
                timeView.setTextColor(container.getContext().getResources().getColor(R.color.color_f5ba1a));
                titleView.setText(R.string.exchange_done);
            }
            timeView.setText(item.time);
        }
    }

    /**
     * Prize card showing the name, coin value, quantity and cover image.
     */
    public static class PrizeViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView coverView;
        TextView nameView;
        Prize prize;
        TextView coinView;
        TextView numView;


        public PrizeViewHolder(View root) {
            super(root);
            this.root = root;
            coverView = root.findViewById(R.id.img);
            nameView = root.findViewById(R.id.title);
            coinView = root.findViewById(R.id.coin);
            numView = root.findViewById(R.id.x);
        }

        public void bind(Prize item) {
            // The prize is stored even when null; a null prize then returns without touching the
            // views.
            this.prize = item;
            if (item == null) {
                return;
            }
            nameView.setText(item.name);
            // Numbers are turned into text the same way as in CountViewHolder; a quantity of 3
            // shows as "x3".
            coinView.setText(item.coin + "");
            numView.setText("x" + item.num);
            // UrlUtils derives the image URL from the prize's pic. Loading rounds the corners with
            // radius 2 on all sides, circle-crops, and shows the default cover while loading and
            // on error.
            String url = UrlUtils.toMediumImageUrl(item.pic);
            ImageLoader.with(root.getContext())
                    .load(url)
                    .transform(new GlideRoundTransform(root.getContext(), 2, GlideRoundTransform.Gravity.ALL))
                    .scaleType(ImageScaleType.CIRCLE_CROP)
                    .placeholder(R.mipmap.ic_wawa_cover_default)
                    .error(R.mipmap.ic_wawa_cover_default)
                    .into(coverView);
        }
    }

    /**
     * One row of the list. The final type fixes the layout, and it decides which other fields
     * matter: title rows read order and time, prize rows read prize, count rows read count, and
     * button rows read order.
     */
    public static class ListItem {

        public static final int TYPE_TITLE = 0;
        public static final int TYPE_PRIZE = 1;
        public static final int TYPE_COUNT = 2;
        public static final int TYPE_BUTTON = 3;

        /**
         * Status values compared against order.status by the title and button holders and by the
         * coin click handler.
         */
        static final int STATE_READY = 0;
        static final int STATE_SENDING = 1;
        static final int STATE_DONE = 2;
        static final int STATE_EXCHANGE = 3;

        public final int type;
        public Prize prize;
        public String time;
        public ExpressOrder order;
        public int count;
        public int rank;

        public ListItem(int type) {
            this.type = type;
        }
    }

    /**
     * The prize card calls onPrizeClick, the coin button calls onExpressOrderClick or
     * onOrderIdClick, and the express button calls onExpressButtonClick.
     */
    public interface PrizeActionListener {//点击回调
        void onExpressOrderClick(ExpressOrder order);

        void onPrizeClick(Prize prize);

        void onOrderIdClick(String orderId);

        void onExpressButtonClick(ExpressOrder order);
    }
}
