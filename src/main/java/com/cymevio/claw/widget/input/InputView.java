/*
 * Chat input panel: a text field with send and hot-word buttons, above a hot-word list shown in
 * the keyboard's place. The send button, the editor action and hot-word taps all reach
 * sendMessage, which rejects empty or mention-only text and hands the field to the
 * ChatSendListener. An InputPresenter loads hot words for the target id and calls back into the
 * view, and a KeyboardWatcher reports keyboard show and hide so the toggle button, panel height
 * and visibility follow. setAt prefills an @-mention that the text watcher drops once its prefix
 * is edited. Presenter and watcher are bound on attach and released on detach.
 */
package com.cymevio.claw.widget.input;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.athou.frame.keyboard.KeyboardWatcher;
import com.quararen.util.DensityUtil;
import com.quararen.util.ScreenUtils;
import com.quararen.base.ActivityHandler;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.InputBinding;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.utils.SimpleTextWatcher;
import com.cymevio.claw.utils.chat.ChatSendListener;
import com.cymevio.claw.widget.flow.FlowItemDecoration;
import com.cymevio.claw.widget.flow.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class InputView extends FrameLayout implements InputContract.View {
    private static final int MAX_INPUT_LENGTH = 20;
    InputBinding binding;
    private EditText editText;
    private InputMethodManager inputMethodManager;

    private HotWordAdapter hotWordAdapter;
    private ChatSendListener chatSendListener;
    private User atUser;
    private View sendView;
    /**
     * Set only through setFlowShown; decides whether a closing keyboard hides the whole panel or
     * just the keyboard, and hideInput clears it.
     */
    private boolean flowShown;
    private ShowFlowListener showFlowListener;

    private KeyboardWatcher keyboardWatcher;
    private InputPresenter presenter;
    /**
     * Sent to the presenter on setUpWithId and again each time the hot-word panel opens; 0 until
     * setUpWithId is called.
     */
    private int targetId;

    public InputView(Context context) {
        super(context);
        initView(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The panel starts hidden; showInput makes it visible.
        setVisibility(GONE);
        binding = InputBinding.inflate(LayoutInflater.from(context), this, true);
        presenter = new InputPresenter();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // initListeners assigns editText, which the hot-word click handler and the keyboard
        // callbacks use.
        initListeners(context);
        initHotWords(context);
        initKeyboardListener();
    }

    private void initKeyboardListener() {
        // The watcher is built here from initView and again from onAttachedToWindow after a detach
        // has nulled it; the null check keeps an existing watcher, and the listener is set again
        // on each call.
        if (keyboardWatcher == null)
            keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.setListener(new KeyboardWatcher.Listener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                if (presenter != null) presenter.setKeyboardHidden(false);
                // updateFlowButton inverts its argument, so a shown keyboard deselects the
                // hot-word button; e.g. a keyboard of 800 px with a 60 px status bar gives a 740
                // px panel.
                updateFlowButton(true);
                // hot words panel takes the keyboard's place, minus the status bar
                setHotWordsHeight(keyboardHeight - ScreenUtils.getStatusBarHeight(getContext()));
            }

            @Override
            public void onKeyboardHide() {
                if (presenter != null) presenter.setKeyboardHidden(true);
                // Runs before the button is reselected, so a panel marked as shown keeps the view
                // visible and only the keyboard is hidden.
                onKeyboardClosed();
                updateFlowButton(false);
            }
        });
    }

    private void initHotWords(Context context) {
        // The adapter starts empty and is filled by setHotWords once the presenter delivers words.
        if (hotWordAdapter == null) hotWordAdapter = new HotWordAdapter(new ArrayList<String>());
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        binding.recycler.addItemDecoration(new FlowItemDecoration(DensityUtil.dp(10.0F)));
        binding.recycler.setLayoutManager(flowLayoutManager);
        binding.recycler.setAdapter(hotWordAdapter);
        hotWordAdapter.setOnItemClickListener(new HotWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String word) {
                // Empty words are ignored; a tapped word replaces the whole field and then passes
                // the same checks as typed text.
                if (TextUtils.isEmpty(word)) return;
                editText.setText(word);
                sendMessage(editText);
            }
        });
    }

    public void setUpWithId(int targetId) {
        this.targetId = targetId;
        // The presenter is created in initView, so words load as soon as the id is set.
        if (presenter != null) {
            presenter.loadHotWords(targetId);
        }
    }

    private void initListeners(Context context) {
        editText = binding.bar.edtContent;
        sendView = binding.bar.tvSend;
        sendView.setOnClickListener(this::onSendClick);
        binding.bar.tvHot.setOnClickListener(this::onFlowToggleClick);
        editText.setOnTouchListener((view, motionEvent) -> {
            // Touching the field closes the hot-word panel and tells the listener; returning false
            // lets the EditText still take focus and place the cursor.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                hideHotWords();
                if (showFlowListener != null)
                    showFlowListener.onShowChanged(false);
            }
            return false;
        });
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // once the @-mention prefix is edited away, the mention is dropped entirely
                if (atUser != null && !editable.toString().startsWith("@" + atUser.nickname)) {
                    atUser = null;
                    editable.clear();
                    editText.setTag(null);
                    // Back to the plain limit, since the mention's extra room no longer applies.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH)});
                }
            }
        });
        // Any editor action, whatever its id, sends, and returning true consumes it.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            sendMessage(v);
            return true;
        });
    }

    final void onSendClick(View view) {
        sendMessage(view);
    }

    final void onFlowToggleClick(View view) {
        toggleFlow();
    }

    public InputPresenter getPresenter() {
        return presenter;
    }

    public void hideHotWords() {
        binding.hotWords.setVisibility(GONE);
    }

    private void toggleFlow() {
        // The button's selected state marks the panel as open: closing brings the keyboard back,
        // and opening shows the panel before selecting the button.
        if (binding.bar.tvHot.isSelected()) {
            binding.bar.tvHot.setSelected(false);
            showSoftInput();
            hideHotWords();
        } else {
            showFlow();
            binding.bar.tvHot.setSelected(true);
        }
    }


    /**
     * Bounds are inclusive on all four edges; a view at (100, 200) sized 50×40 accepts x from 100
     * to 150 and y from 200 to 240.
     */
    public boolean isTouchInside(View view, MotionEvent event) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int x = loc[0];
        int y = loc[1];
        return !(event.getX() < x) && !(event.getX() > x + view.getWidth())
                && !(event.getY() < y) && !(event.getY() > y + view.getHeight());
    }

    public void hide() {
        hideHotWords();
        binding.bar.tvHot.setSelected(false);
        // Leaves the keyboard and flowShown untouched.
        setVisibility(GONE);
    }

    private void showFlow() {
        if (showFlowListener != null) {
            showFlowListener.onShowChanged(true);
        }
        // Hot words are reloaded on every open; the keyboard is hidden first and the panel made
        // visible 50 ms later.
        presenter.loadHotWords(targetId);
        hideSoftInput();
        binding.hotWords.postDelayed(() -> binding.hotWords.setVisibility(VISIBLE), 50);
    }

    private void sendMessage(View view) {
        if (editText == null) return;
        String editable = editText.getEditableText().toString().trim();
        // With no mention, concatenation yields the literal "@null", so the comparison below still
        // runs; with one, "@Ann " trims to "@Ann" and is rejected as empty.
        String atMsg = "@" + (atUser == null ? null : atUser.nickname);
        // a message that is only the @-mention counts as empty
        if (TextUtils.isEmpty(editable) || editable.equals(atMsg)) {
            ToastUtil.show(getContext(), R.string.input_msg_cannot_empty);
            return;
        }
        // The listener receives the field itself, so reading and clearing the text is its job;
        // with no listener the validated text goes nowhere.
        if (chatSendListener != null)
            chatSendListener.onClick(view, editText);
    }

    public void hideSoftInput() {
        if (inputMethodManager == null) return;
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showSoftInput() {
        if (editText == null) return;
        if (inputMethodManager != null) {
            editText.requestFocus();
            // Focus is requested first because the input method is asked to show for the focused
            // field; the request is made twice, with flags 0 and SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(editText, 0);
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        if (editText.getTag() == null) {
            if (TextUtils.isEmpty(editText.getText())) {
                editText.setText("");
            }
        }
    }

    /**
     * The user must be non-null, as its nickname is read at once.
     */
    public void setAt(User user) {
        atUser = user;
        String at = "@" + user.nickname + " ";
        editText.setTag(user);
        // The limit is widened before the text is set, so a long prefix is not cut by the old
        // 20-char filter; atUser is already set, so the watcher sees a matching prefix and keeps
        // it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(at.length() + MAX_INPUT_LENGTH)});
        editText.setText(at);
        // Cursor goes after the prefix, e.g. position 5 for "@Ann ".
        editText.setSelection(at.length());
    }

    @Override
    public void setHotWords(List<String> words) {
        // words must be non-null; an empty list shows the empty view and leaves the adapter's old
        // data in place.
        if (hotWordAdapter != null && words.size() != 0) {
            binding.emptyView.setVisibility(GONE);
            hotWordAdapter.setNewData(words);
        } else {
            binding.emptyView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showInput() {
        showSoftInput();
        // Visibility comes 120 ms after the keyboard is requested.
        postDelayed(() -> setVisibility(VISIBLE), 120);
    }

    @Override
    public void hideInput() {
        // Nothing to do when already gone and no panel is open.
        if (getVisibility() == GONE && !flowShown) return;
        setVisibility(GONE);
        hideSoftInput();
        if (flowShown) {
            hideHotWords();
            flowShown = false;
        }
    }

    @Override
    public void setFlowShown(boolean shown) {
        flowShown = shown;
    }

    @Override
    public void onKeyboardClosed() {
        // Only a visible panel reacts: with hot words open the keyboard alone is hidden, otherwise
        // the whole input is.
        if (getVisibility() == VISIBLE) {
            if (!flowShown) hideInput();
            else hideSoftInput();
        }
    }

    @Override
    public void updateFlowButton(boolean showFlowButton) {
        // Inverted: true deselects the button, false selects it.
        binding.bar.tvHot.setSelected(!showFlowButton);
    }

    @Override
    public void setHotWordsHeight(int height) {
        // The new height is written into the layout params and takes effect on the next layout
        // pass.
        if (binding.hotWords.getHeight() == height) return;
        binding.hotWords.getLayoutParams().height = height;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        // The hosting context must implement ActivityHandler, or this throws
        // IllegalArgumentException.
        if (!(getContext() instanceof ActivityHandler))
            throw new IllegalArgumentException("you must implement IActivityHandler");
        return (ActivityHandler) getContext();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds the presenter and rebuilds the keyboard watcher that onDetachedFromWindow
        // released.
        presenter.attach(this);
        initKeyboardListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (keyboardWatcher != null) {
            // The keyboard watcher is created again when the view is attached.
            keyboardWatcher.release();
            keyboardWatcher = null;
        }
        // The presenter is detached before super runs, so it stops calling into the view while it
        // is leaving the window.
        presenter.detach();
        super.onDetachedFromWindow();
    }

    /**
     * Receives true when the toggle opens the hot-word panel and false when the field is touched.
     */
    public interface ShowFlowListener {
        void onShowChanged(boolean show);
    }

    public void setChatSendListener(ChatSendListener chatSendListener) {
        this.chatSendListener = chatSendListener;
    }

    public void setShowFlowListener(ShowFlowListener showFlowListener) {
        this.showFlowListener = showFlowListener;
    }
}
