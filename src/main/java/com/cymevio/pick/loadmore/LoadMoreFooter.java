package com.cymevio.pick.loadmore;

import com.c.a.a.a.e.a_2;
import com.c.a.a.a.e_2;
import com.cymevio.claw.R;

/**
 * Desc:加载更多
 */
public class LoadMoreFooter extends a_2 {

    /**
     * 获取布局文件
     */
    @Override
    public int d() {
        return R.layout.pick_view_load_more;
    }

    @Override
    protected int e() {
        return 0;
    }

    @Override
    protected int f() {
        return 0;
    }

    /**
     * 加载结束时显示的View的ID
     */
    @Override
    protected int g() {
        return R.id.cl_load_more_end;
    }

    @Override
    public void a(e_2 holder) {
        // Only state 4 shows the end view; every other state hides it again, so the view resets on
        // each change.
        switch (a()) {
            // 状态4时显示结束View，其余状态隐藏
            case 4:
                holder.setVisible(g(), true);
                break;
            default:
                holder.setVisible(g(), false);
                break;
        }
    }
}
