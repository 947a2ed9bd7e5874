/*
 * Groups betting entries with two integer option lists; all three start as empty lists, never
 * null.
 */
package com.cymevio.claw.models.betting.list;

import java.util.ArrayList;
import java.util.List;

public class BettingData {

    public List<BettingListModel> list = new ArrayList<>();
    public List<Integer> timesList = new ArrayList<>();
    public List<Integer> periodsList = new ArrayList<>();
}
