/*
 * Shows the shipping details of one prize order in a bottom sheet: carrier, tracking number,
 * delivery status, tappable phone numbers, prize count and picture, and a vertical timeline of
 * tracking steps. newInstance packs the order into the fragment's arguments. setViewData asks the
 * presenter to load, and the presenter calls back into showExpressInfo with the result, or with
 * null on failure. A missing result, or one without a tracking number, is replaced by a
 * placeholder built from the order's own records. Phone numbers in the header and in each timeline
 * step become spans that open the dialer.
 */
package com.cymevio.claw.ui.fragment.express;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.image.ImageLoader;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ExpressDetailItemBinding;
import com.cymevio.claw.databinding.ExpressInfoBinding;
import com.cymevio.claw.models.core.Wawa;
import com.cymevio.claw.models.express.ExpressDetail;
import com.cymevio.claw.models.express.ExpressInfo;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.utils.UrlUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressInfoFragment extends BaseMvpFragment<ExpressInfoPresenter, ExpressInfoBinding> implements ExpressContract.View2 {

    /**
     * Shows the fragment inside a CommonDialogFragment, as a sheet at the screen bottom.
     */
    public static ExpressInfoFragment show(FragmentManager manager, ExpressOrder order) {
        ExpressInfoFragment fragment = newInstance(order);
        CommonDialogFragment.DialogFragmentBuilder builder = new CommonDialogFragment.DialogFragmentBuilder();
        builder.setTheme(R.style.BottomViewWhiteWithDim).setGravity(Gravity.BOTTOM).build().show(manager, fragment);
        return fragment;
    }

    /**
     * The whole order is stored as a Serializable under the key that ExpressInfoPresenter.initData
     * looks up. Without it, initData returns false.
     */
    public static ExpressInfoFragment newInstance(ExpressOrder order) {
        Bundle args = new Bundle();
        args.putSerializable(ExpressInfoPresenter.EXTRA_ORDER_ID, order);
        ExpressInfoFragment fragment = new ExpressInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_express_info;
    }

    private ExpressDetailAdapter adapter;

    @Override
    protected void initView(View view) {
        // Nested scrolling is turned off, so the timeline list does not dispatch nested scroll
        // events to a scrolling parent.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ExpressDetailAdapter();
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setViewData(Bundle bundle) {
        // The result does not come back from this call; it arrives later through showExpressInfo.
        presenter.loadExpressInfo();
        mBinding.toolbar.title.setText(R.string.express_title);
        mBinding.toolbar.backButton.setOnClickListener(v -> CommonDialogFragment.dismiss(this));
        mBinding.toolbar.rightButton.setVisibility(View.GONE);
    }

    @Override
    public void showExpressInfo(ExpressInfo expressInfo) {

        // A null result is what the presenter sends when the request fails, and an empty tracking
        // number is treated the same way. The placeholder takes its prize count and first picture
        // from the order. Its status is -1, which getStatusText shows with the same text as status
        // 0.
        if (expressInfo == null || TextUtils.isEmpty(expressInfo.number)) {
            //没有发货
            expressInfo = new ExpressInfo();
            expressInfo.wawaNum = presenter.getRecordCount();
            expressInfo.deliverystatus = -1;
            expressInfo.wawa = new Wawa(presenter.getFirstPicUrl());
        }

        mBinding.infoLayout.expressCompany.setText(expressInfo.company);
        mBinding.infoLayout.expressNumber.setText(expressInfo.number);
        mBinding.infoLayout.expressStatus.setText(getStatusText(expressInfo.deliverystatus));
        mBinding.infoLayout.expressTel.setText(linkifyPhones(expressInfo.tel));
        mBinding.infoLayout.expressTel.setMovementMethod(LinkMovementMethod.getInstance());
        String countText = getString(R.string.express_count);
        mBinding.infoLayout.expressCount.setText(String.format(countText, expressInfo.wawaNum));

        // With no wawa, an empty URL is passed. The default cover is set as both the placeholder
        // and the error image.
        String url = expressInfo.wawa == null ? "" : UrlUtils.toMediumImageUrl(expressInfo.wawa.pic);
        ImageLoader.with(getContext()).load(url)
                .placeholder(R.mipmap.ic_wawa_cover_default)
                .error(R.mipmap.ic_wawa_cover_default)
                .into(mBinding.infoLayout.expressDollIcon);

        // setNewData replaces the whole timeline. Each row's first-row and last-row styling
        // depends on the new list as a whole.
        adapter.setNewData(expressInfo.list);
    }

    /**
     * Statuses 1 to 4 each have their own text. 0, the -1 placeholder and any other value all fall
     * to the status 0 text.
     */
    private String getStatusText(int status) {
        String statusText;
        switch (status) {
            case 1:
                statusText = getString(R.string.express_status_1);
                break;
            case 2:
                statusText = getString(R.string.express_status_2);
                break;
            case 3:
                statusText = getString(R.string.express_status_3);
                break;
            case 4:
                statusText = getString(R.string.express_status_4);
                break;
            case 0:
            default:
                statusText = getString(R.string.express_status_0);
        }
        return statusText;
    }

    /**
     * Returns an empty SpannableString for null or empty input, so setText never receives null.
     * Otherwise each phone-like run of digits gets a PhoneClickSpan covering exactly its
     * characters.
     */
    private SpannableString linkifyPhones(String source) {
        if (TextUtils.isEmpty(source)) return new SpannableString("");
        SpannableString spannableString = new SpannableString(source);
        // Matches either a 3-digit prefix, a hyphen and 8 digits; a 4-digit prefix, a hyphen and 7
        // digits; or 11 digits in a row. For "0755-1234567" the first branch fails because the
        // fourth character is a digit, and the second branch matches all twelve characters. There
        // are no boundary checks, so a 12-digit run still matches on its first 11 digits.
        Pattern p = Pattern.compile("(\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11})");
        Matcher matcher = p.matcher(source);
        // find() is called once before the loop, so text with no number is returned as a plain
        // string. The do-while then handles that first match before searching further.
        if (!matcher.find()) return spannableString;
        // Each match gets its own span at its own position, so every number in the text is
        // tappable.
        do {
            String group = matcher.group();
            int index = matcher.start();
            PhoneClickSpan span = new PhoneClickSpan(group);
            int end = index + group.length();
            spannableString.setSpan(span, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } while (matcher.find());
        return spannableString;
    }

    /**
     * Non-static inner class, so its calls to getResources and startActivity go through the
     * enclosing fragment.
     */
    class PhoneClickSpan extends ClickableSpan {

        String phone;

        PhoneClickSpan(String phone) {
            this.phone = phone;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Applied after the default link drawing: the underline is removed and the colour
            // comes from express_tel_color instead of the link colour.
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.express_tel_color));
        }

        @Override
        public void onClick(View widget) {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * Starts with an empty list that showExpressInfo fills. convert and bindDetail only pass each
     * item on to ExpressDetailHolder.bind.
     */
    class ExpressDetailAdapter extends BaseQuickAdapter<ExpressDetail, ExpressDetailAdapter.ExpressDetailHolder> {

        public ExpressDetailAdapter() {
            super(R.layout.item_express_detail, new ArrayList<>());
        }

        @Override
        protected void convert(ExpressDetailHolder helper, ExpressDetail item) {
            bindDetail(helper, item);
        }

        protected void bindDetail(ExpressDetailHolder expressDetailHolder, ExpressDetail detail) {
            expressDetailHolder.bind(detail);
        }

        class ExpressDetailHolder extends BaseViewHolder {

            ExpressDetailItemBinding binding;

            public ExpressDetailHolder(View view) {
                super(view);
                binding = ExpressDetailItemBinding.bind(view);
            }

            public void bind(ExpressDetail detail) {
                // The row's place is looked up with indexOf in the adapter data rather than taken
                // from the holder, so it is the index of the first equal item in the list.
                int position = getData().indexOf(detail);
                binding.setDetail(detail);
                int top;
                // The first row is drawn as selected across its text, top line and dot, and gets
                // the node margin above it. Every other row is reset explicitly, because holders
                // are reused.
                if (position == 0) {
                    top = getResources().getDimensionPixelSize(R.dimen.express_time_line_node_margin);
                    binding.statusText.setSelected(true);
                    binding.topLine.setSelected(true);
                    binding.dot.setSelected(true);
                } else {
                    top = getResources().getDimensionPixelSize(R.dimen.nothing);
                    binding.statusText.setSelected(false);
                    binding.topLine.setSelected(false);
                    binding.dot.setSelected(false);
                }
                // The last row hides its bottom line so the timeline stops at the final node. In a
                // one-item list, the single row is both first and last.
                if (position == getData().size() - 1) {
                    binding.bottomLine.setVisibility(View.GONE);
                } else {
                    binding.bottomLine.setVisibility(View.VISIBLE);
                }
                // The cast requires itemLayout to sit inside a FrameLayout. The top margin is
                // written into its existing params object.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.itemLayout.getLayoutParams();
                params.topMargin = top;
                // Pending bindings from setDetail run now, so whatever the layout binds is applied
                // before the linkified status text is set. A later binding pass then cannot
                // overwrite that text.
                binding.executePendingBindings();
                binding.statusText.setText(linkifyPhones(detail.status));
                binding.statusText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
