/*
 * A vertical layout that shows a room's hot words as tappable chips in a flow layout and sends a
 * tapped word as chat. It creates and attaches its own HotWordPresenter during construction.
 * setUpWithId asks the presenter to load words, and the presenter answers through showHotWords.
 * The hosting Context must implement ActivityHandler, because the presenter takes toasts and the
 * login screen from it.
 */
package com.cymevio.claw.widget.input;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quararen.base.ActivityHandler;
import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.widget.flow.FlowLayoutManager;
import com.cymevio.claw.widget.flow.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotWordView extends LinearLayout implements HotWordContract.View {

    private HotWordPresenter presenter;

    private RecyclerView recyclerView;
    private HotWordAdapter hotWordAdapter;
    private List<String> hotWords;

    private View emptyView;

    public HotWordView(Context context) {
        this(context, null);
    }

    public HotWordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HotWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.live_hot_word_layout, this);
        // The presenter is attached during construction, so it exists before any setter such as
        // setChatLocalListener runs.
        presenter = new HotWordPresenter();
        presenter.attachView(this);

        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_tv);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        if (hotWordAdapter == null) {
            hotWordAdapter = new HotWordAdapter(new ArrayList<>());
        }
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Adds a 13dp gap between chips, converted to pixels.
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(13.0F)));

        recyclerView.setLayoutManager(flowLayoutManager);
        recyclerView.setAdapter(hotWordAdapter);

        hotWordAdapter.setOnWordClickListener(new HotWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(String word) {
                // Empty words are ignored. Otherwise the presenter runs the full login, socket and
                // regulator checks before anything is sent.
                if (!TextUtils.isEmpty(word) && presenter != null) {
                    presenter.sendChat(word);
                }
            }
        });

    }

    public void setChatLocalListener(HotWordPresenter.ChatListener listener){
        if (presenter != null) {
            presenter.setChatListener(listener);
        }
    }

    public void setUpWithId(int id) {
        // Words load only while none have been shown, or the shown list was empty. Once a
        // non-empty list arrives, later calls do not reload.
        if ((presenter != null && hotWords == null) || hotWords.isEmpty()) {
            presenter.loadHotWords(id);
        }
    }

    @Override
    public void showHotWords(List<String> words) {
        hotWords = words;
        // The list is stored before the check, so setUpWithId sees it even when it is empty. An
        // empty list shows the empty view and leaves the old chips in place.
        if (hotWordAdapter == null || words.size() == 0) {
            emptyView.setVisibility(VISIBLE);

        } else {
            emptyView.setVisibility(GONE);
            // Clears the existing chip views before the adapter takes the new list.
            recyclerView.removeAllViews();
            hotWordAdapter.setNewData(words);
        }
    }

    @Override
    public ActivityHandler getActivityHandler() {
        // The view must be created with a Context that implements ActivityHandler. The presenter
        // uses it for toasts and the login screen.
        if (!(getContext() instanceof ActivityHandler)) {
            throw new IllegalArgumentException("you must implement IActivityHandler");
        }
        return (ActivityHandler) getContext();
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }
}
