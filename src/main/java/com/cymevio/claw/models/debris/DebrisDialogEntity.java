package com.cymevio.claw.models.debris;

import java.io.Serializable;
import java.util.List;

/**
 * The fragments a synthesis popup shows, and how many there are.
 */
public class DebrisDialogEntity implements Serializable {
    public int num;
    public List<DebrisItem> list;
}
