/*
 * Shows a dialog pinned to the bottom or top edge of the window, holding one caller-supplied view
 * in a container, and builds menu sheets on top of it. CommonBottomDialog inflates a fixed frame,
 * places the view given to setView in its container, and dismisses itself when that view is
 * removed. On dismiss it empties the container. MenuBuilder collects MenuI entries, either from a
 * menu resource or added one by one, and build creates a new dialog whose rows route clicks back
 * to the builder. A click reports the item id to the OnClickListener, dismisses the dialog and
 * drops the listener.
 */
package com.gallania.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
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
import com.gallania.base.R;

import java.util.ArrayList;
import java.util.List;

public class CommonBottomDialog extends Dialog {
    private View contentView;
    private LayoutInflater mInflater;
    /**
     * The single view set through setView; its removal from the container closes the dialog.
     */
    private View childView;
    private FrameLayout mContainer;

    public CommonBottomDialog(Context context) {
        this(context, 0, false);
    }

    public CommonBottomDialog(Context context, int themeResId) {
        this(context, themeResId, false);
    }

    /**
     * top places the window at the top edge instead of the bottom; a themeResId of 0 falls back to
     * BottomViewWhite.
     */
    public CommonBottomDialog(Context context, int themeResId,boolean top) {
        super(context, themeResId == 0 ? R.style.BottomViewWhite : themeResId);

        mInflater = LayoutInflater.from(context);

        contentView = mInflater.inflate(R.layout.dialog_common_bottom, null);
        mContainer = contentView.findViewById(R.id.dialog_content);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);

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

        Window window = getWindow();
        if (window != null) {
            // Full width with height sized to the content, so the sheet spans the screen from edge
            // to edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = top ? Gravity.TOP : Gravity.BOTTOM;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        mContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                Logger.log("parent:"+parent.getClass().getName()+" child:"+child.getClass().getName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                Logger.log("parent:"+parent.getClass().getName()+" child:"+child.getClass().getName());
                // Removing the view passed to setView from the container, for example by that view
                // itself, closes the dialog. Any other removal is only logged.
                if (parent == mContainer) {
                    if (childView == child) {
                        dismiss();
                    }
                }
            }
        });


    }

    public CommonBottomDialog setView(@LayoutRes int layout) {
        // The layout is inflated without a parent, so the layout params of its root are not
        // applied.
        setView(mInflater.inflate(layout, null));
        return this;
    }

    public CommonBottomDialog setView(View view) {
        this.childView = view;
        // A View can have only one parent and addView throws if it already has one, so the view is
        // detached first.
        if (childView.getParent() != null) {
            ((ViewGroup) childView.getParent()).removeView(childView);
        }
        mContainer.addView(view);
        return this;
    }


    public View getContentView() {
        return contentView;
    }

    protected void onShow() {
    }

    protected void onDismiss() {
        // This runs after dismiss has cleared the hierarchy listener, so emptying the container
        // here does not call dismiss again.
        mContainer.removeAllViews();
    }

    @Override
    public void dismiss() {
        // The listener is detached first so that the removals in onDismiss are not taken as the
        // child leaving, which would recurse into dismiss.
        mContainer.setOnHierarchyChangeListener(null);
        super.dismiss();
    }

    public static class Builder {
        private Context context;
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Reads the items of the menu resource into a new MenuBuilder.
         */
        public MenuBuilder inflate(@MenuRes int menu) {
            return new MenuBuilder(context, menu);
        }
    }

    public static class MenuBuilder {
        private Context context;
        private List<MenuI> menuItems;
        private CommonBottomDialog bottomDialog;
        private
        @StyleRes int theme = R.style.BottomViewWhite;
        /**
         * Default ARGB color for the row text; dark() replaces it together with the theme.
         */
        private int textColor = 0xff434343;
        private OnClickListener listener;

        public MenuBuilder(Context context) {
            this.context = context;
            menuItems = new ArrayList<>();
        }

        public MenuBuilder(Context context, @MenuRes int menu) {
            this.context = context;
            // The PopupMenu only supplies an empty Menu for the inflater to fill. The ids, titles
            // and icons are then copied into MenuI entries and the Menu is not used again.
            Menu cMenu = new PopupMenu(context, null).getMenu();
            MenuInflater inflater = new MenuInflater(context);
            inflater.inflate(menu, cMenu);
            int size = cMenu.size();
            menuItems = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                android.view.MenuItem item = cMenu.getItem(i);
                menuItems.add(new MenuI(item.getItemId(), item.getTitle(), item.getIcon()));
            }
        }

        public void addMenuItem(int id, CharSequence charSequence) {
            menuItems.add(new MenuI(id, charSequence));
        }

        public void addMenuItem(MenuI menuI) {
            menuItems.add(menuI);
        }

        private void onClick(int id) {
            if(listener!=null)
                listener.onMenuClicked(id);
            // bottomDialog is assigned only in build. Clearing the listener afterwards means later
            // clicks on rows of this builder dismiss without notifying anyone.
            bottomDialog.dismiss();
            setListener(null);
        }

        public MenuBuilder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public MenuBuilder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        public MenuBuilder dark() {
            setTheme(R.style.BottomViewThemeDark);
            setTextColor(0xFFFAFAFA);
            return this;
        }

        public MenuBuilder setListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Requires build to have run, since bottomDialog is assigned only there, and it affects
         * the most recently built dialog. A null title hides the title view.
         */
        public MenuBuilder setTitle(CharSequence menuTitle) {
            if (menuTitle == null) {
                bottomDialog.getContentView().findViewById(R.id.menu_title).setVisibility(View.GONE);
            } else {
                TextView textView = bottomDialog.getContentView().findViewById(R.id.menu_title);
                if (textView != null) {
                    textView.setText(menuTitle);
                    textView.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        public MenuBuilder setTitle(@StringRes int title) {
            // Ids of 0 or below hide the title; valid string resource ids are positive.
            if (title <= 0) {
                bottomDialog.getContentView().findViewById(R.id.menu_title).setVisibility(View.GONE);
            } else {
                TextView textView = bottomDialog.getContentView().findViewById(R.id.menu_title);
                if (textView != null) {
                    textView.setText(title);
                    textView.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        /**
         * Each call makes a new dialog from the current items, theme and text color. Later changes
         * to the builder do not reach a dialog that was built earlier.
         */
        public CommonBottomDialog build() {
            bottomDialog = new CommonBottomDialog(context, theme);
            // Puts the menu layout into the container; menu_root is then found by searching the
            // dialog's whole content view.
            bottomDialog.setView(R.layout.bottom_dialog_menu);

            LayoutInflater inflater;
            MenuItem menuItem;
            ViewGroup root = bottomDialog.getContentView().findViewById(R.id.menu_root);
            for (MenuI menuI : menuItems) {
                inflater = LayoutInflater.from(context);
                // The row is inflated against root to get its layout params, but it is added only
                // by attach.
                menuItem = new MenuItem(inflater, root);
                menuItem.setId(menuI.itemId);
                menuItem.setTitle(menuI.title);
                menuItem.setTextColor(textColor);
                menuItem.setIcon(menuI.icon);
                menuItem.attach(root);
                // The row keeps the builder and forwards clicks to its onClick with the stored id.
                menuItem.setOnClickListener(this);
            }
            return bottomDialog;
        }



        public void show() {
            // Builds a new dialog on every call.
            build().show();
        }

        public interface OnClickListener {
            void onMenuClicked(int id);
        }

        /**
         * One menu row: wraps an inflated item view and remembers the id it reports when clicked.
         */
        private static class MenuItem implements View.OnClickListener {
            private final View view;
            private TextView textView;
            private ImageView imageView;
            private int id;
            private MenuBuilder listener;

            public MenuItem(LayoutInflater inflater, ViewGroup parent) {
                view = inflater.inflate(R.layout.bottom_dialog_menu_item, parent, false);
                textView = view.findViewById(R.id.menu_item_title);
                imageView = view.findViewById(R.id.menu_item_icon);
            }

            public void setOnClickListener(MenuBuilder listener) {
                view.setOnClickListener(this);
                this.listener = listener;
            }

            public void setTextColor(int color) {
                textView.setTextColor(color);
            }

            public void setTitle(CharSequence title) {
                textView.setText(title);
            }

            public void setIcon(Drawable icon) {
                // A null icon leaves the image view with the visibility set in the row layout.
                if (icon != null) {
                    imageView.setImageDrawable(icon);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

            public void attach(ViewGroup root) {
                root.addView(view);
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(id);
            }
        }

        /**
         * Immutable entry holding the id reported on click, the title text and an optional icon.
         */
        public static class MenuI {
            public final CharSequence title;
            public final int itemId;
            public final Drawable icon;

            public MenuI(int id, CharSequence title) {
                this(id, title, null);
            }

            public MenuI(int id, CharSequence title, Drawable icon) {
                this.itemId = id;
                this.title = title;
                this.icon = icon;
            }
        }
    }
}
