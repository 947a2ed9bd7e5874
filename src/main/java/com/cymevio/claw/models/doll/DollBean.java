package com.cymevio.claw.models.doll;

import com.cymevio.claw.R;
import com.cymevio.claw.models.core.Wawa;
import com.cymevio.claw.utils.BitFlags;

import java.util.List;

/**
 * A doll's detail page: its pictures, video and whether the user keeps it as a favourite.
 */
public class DollBean {
    public int id;
    public String video;
    private int flag;
    private boolean favor;
    private List<String> detailPics;

    public boolean isFavor() {
        return favor;
    }

    public List<String> getDetailPics() {
        return detailPics;
    }

    /** The hot or new mark, or -1 for none. */
    public int getRes() {
        return BitFlags.isFlagSetInt(flag, Wawa.FLAG_HOT) ? R.mipmap.ic_hot_mark
                : BitFlags.isFlagSetInt(flag, Wawa.FLAG_NEW_TYPE) ? R.mipmap.ic_new_type_mark : -1;
    }
}
