/*
 * Dialog pinned to the bottom or top of the window that hosts one caller-supplied view inside the
 * container from dialog_common_bottom. A nested builder turns a menu resource or a list of MenuI
 * entries into a list of tappable rows. Removing the hosted view closes the dialog, and closing
 * the dialog empties the container; dismiss detaches the hierarchy listener first so the two do
 * not trigger each other. On MenuBuilder, build must run before setTitle. Each row click reports
 * the item id to the listener and then closes the dialog.
 */
package com.cymevio.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.quararen.util.Logger;

import com.cymevio.base.R;

import java.util.ArrayList;
import java.util.List;

public class CommonBottomDialog extends Dialog {

    private FrameLayout mContainer;
    private LayoutInflater mInflater;
    /**
     * The view most recently passed to setView. Its removal from mContainer is what dismisses the
     * dialog.
     */
    private View childView;
    private View contentView;

    public CommonBottomDialog(Context context) {
        this(context, 0,false);
    }

    public CommonBottomDialog(Context context, int themeResId) {
        this(context, themeResId,false);
    }

    public CommonBottomDialog(Context context, int themeResId,boolean top) {
        // A theme id of 0 selects the white bottom style.
        super(context, themeResId == 0 ? R.style.BottomViewWhite : themeResId);

        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_common_bottom, null);
        mContainer = contentView.findViewById(R.id.dialog_content);

        setContentView(contentView);

        setCanceledOnTouchOutside(true);

        // Forwards the framework show and dismiss events to the overridable onShow and onDismiss
        // hooks.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonBottomDialog.this.onShow();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonBottomDialog.this.onDismiss();
            }
        });


        // Makes the window full width and content height, anchored to the top or bottom edge by
        // the constructor flag, with the bottom slide animation style.
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            final WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.gravity = top ? Gravity.TOP : Gravity.BOTTOM;
            window.setAttributes(attrs);

            window.setWindowAnimations(R.style.DialogBottomAnim);
        }

        mContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

                Logger.log("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

                Logger.log("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());

                // removing the shown child closes the dialog
                if (parent == mContainer && childView == child) {
                    CommonBottomDialog.this.dismiss();
                }
            }
        });

    }

    public CommonBottomDialog setView(@LayoutRes int res) {

        setView(mInflater.inflate(res, null));

        return this;
    }

    public CommonBottomDialog setView(View child) {
        childView = child;
        // A view can have only one parent, so it is detached from any previous one before being
        // added.
        if (childView.getParent() != null) {
            ((ViewGroup) childView.getParent()).removeView(childView);
        }
        // Calling setView again adds a second child rather than replacing the first; only the
        // latest one is tracked in childView.
        mContainer.addView(childView);
        return this;
    }

    public View getContentView(){
        return contentView;
    }

    protected void onShow() {

    }

    /**
     * Empties the container so the hosted view can be attached elsewhere later. Overrides that
     * skip super leave the view in place.
     */
    protected void onDismiss() {
        mContainer.removeAllViews();
    }

    @Override
    public void dismiss() {

        // The listener is removed before closing; otherwise the removeAllViews in onDismiss would
        // report the child removal and call dismiss again.
        mContainer.setOnHierarchyChangeListener(null);
        super.dismiss();

    }

    /**
     * Entry point that only carries the context into a MenuBuilder for a menu resource.
     */
    public static class Builder {

        private Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public MenuBuilder inflate(@MenuRes int menuRes) {
            return new MenuBuilder(context, menuRes);
        }
    }

    public static class MenuBuilder {

        private List<MenuI> menuItems;
        private Context context;
        /**
         * Light theme and dark grey text by default; dark() switches both together.
         */
        private int theme = R.style.BottomViewWhite;
        private CommonBottomDialog bottomDialog;
        private int textColor = 0xff434343;

        private OnClickListener listener;

        /**
         * Called by a row. Notifies the listener, closes the dialog, then drops the listener so it
         * is not kept after the dialog is gone.
         */
        private void onClick(int id){
            if (listener!=null){
                listener.onMenuClicked(id);
            }
            bottomDialog.dismiss();
            setListener(null);
        }

        public MenuBuilder(Context context) {
            this.context = context;
            menuItems = new ArrayList<>();
        }

        public MenuBuilder(Context context, @MenuRes int menuRes) {
            this.context = context;
            // A PopupMenu supplies an empty Menu to inflate into. Only each top-level item's id,
            // title and icon are copied out, so submenu contents and other item attributes are not
            // kept.
            Menu tmpMenu = new PopupMenu(context, null).getMenu();
            new MenuInflater(context).inflate(menuRes, tmpMenu);
            int size = tmpMenu.size();
            menuItems = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                android.view.MenuItem item = tmpMenu.getItem(i);
                menuItems.add(new MenuI(item.getItemId(), item.getTitle(),item.getIcon()));
            }
        }

        public void addMenuItem(int id, CharSequence title) {
            menuItems.add(new MenuI(id, title));
        }

        public void addMenuItem(MenuI menuI) {
            menuItems.add(menuI);
        }

        public MenuBuilder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public MenuBuilder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }
        public MenuBuilder dark(){
            setTheme(R.style.BottomViewThemeDark);
            setTextColor(0xfffafafa);
            return this;
        }

        public MenuBuilder setListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }
        /**
         * Works on the dialog created by build, so build must have been called first. Passing null
         * hides the title view.
         */
        public MenuBuilder setTitle(CharSequence text){
            if (text!=null){
                TextView title = bottomDialog.getContentView().findViewById(R.id.menu_title);
                if (title!=null){
                    title.setText(text);
                    title.setVisibility(View.VISIBLE);
                }
            } else {
                bottomDialog.getContentView().findViewById(R.id.menu_title).setVisibility(View.GONE);
            }
            return this;
        }
        public MenuBuilder setTitle(@StringRes int textRes){
            // Resource ids are positive, so 0 or less is treated as no title and hides the view.
            if (textRes>0){
                TextView title = bottomDialog.getContentView().findViewById(R.id.menu_title);
                if (title!=null){
                    title.setText(textRes);
                    title.setVisibility(View.VISIBLE);
                }
            } else {
                bottomDialog.getContentView().findViewById(R.id.menu_title).setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Each call creates a new dialog and inflates one row per entry, in list order, into
         * menu_root of the bottom_dialog_menu layout. The builder keeps only the newest dialog for
         * setTitle and row clicks.
         */
        public CommonBottomDialog build(){
            bottomDialog = new CommonBottomDialog(context, theme);
            bottomDialog.setView(R.layout.bottom_dialog_menu);

            ViewGroup root = bottomDialog.getContentView().findViewById(R.id.menu_root);
            MenuItem menuItem;
            LayoutInflater inflater;

            for (MenuI item : menuItems) {
                inflater = LayoutInflater.from(context);
                menuItem = new MenuItem(inflater,root);
                menuItem.setId(item.itemId);
                menuItem.setTitle(item.title);
                menuItem.setTextColor(textColor);
                menuItem.setIcon(item.icon);
                menuItem.attach(root);
                menuItem.setOnClickListener(this);
            }
            return bottomDialog;
        }

        /**
         * Builds a fresh dialog and shows it at once.
         */
        public void show(){
            build().show();
        }

        /**
         * One inflated row that holds its menu id; clicks go back to the owning MenuBuilder.
         */
        private static class MenuItem implements android.view.View.OnClickListener {
            private final View view;
            private TextView textView;
            private ImageView imageView;
            private int menuId;
            private MenuBuilder listener;

            public MenuItem(LayoutInflater inflater, ViewGroup vg) {
                // Inflated with the parent for layout params but not attached; attach adds it
                // after its text, color and icon are set.
                view = inflater.inflate(R.layout.bottom_dialog_menu_item, vg, false);
                textView = view.findViewById(R.id.menu_item_title);
                imageView = view.findViewById(R.id.menu_item_icon);
            }

            public void setOnClickListener(MenuBuilder listener){
                view.setOnClickListener(this);
                this.listener = listener;
            }

            public void setTextColor(int color){
                textView.setTextColor(color);
            }

            public void setTitle(CharSequence title) {
                textView.setText(title);
            }

            /**
             * A null icon leaves the icon view as the row layout defines it.
             */
            public void setIcon(Drawable icon){
                if (icon!=null){
                    imageView.setImageDrawable(icon);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

            public void attach(ViewGroup vg) {
                vg.addView(view);
            }

            public void setId(int menuId) {
                this.menuId = menuId;
            }


            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(menuId);
                }
            }
        }


        /**
         * Receives the id of the tapped entry before the dialog closes.
         */
        public interface OnClickListener {

            void onMenuClicked(int id);
        }

        /**
         * Immutable description of one entry; the icon may be null.
         */
        public static class MenuI{
            public final int itemId;
            public final CharSequence title;
            public final Drawable icon;

            public MenuI(int itemId, CharSequence title) {
                this(itemId,title,null);
            }
            public MenuI(int itemId, CharSequence title,Drawable icon) {
                this.itemId = itemId;
                this.title = title;
                this.icon = icon;
            }
        }
    }
}
