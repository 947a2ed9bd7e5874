/*
 * Splits a flat list of wardrobe items into pages of up to seven items, each page holding its own
 * list. getWardrobe7ModelList walks the input in steps of seven to build the pages. get returns
 * null for an index past the end of a page.
 */
package com.cymevio.claw.models.doll;

import com.prinonix.lib.sdk.bean.display.WwWardrobeItem;

import java.util.ArrayList;
import java.util.List;

public class Wardrobe7Model {
    public List<WwWardrobeItem> wwWardrobeItems = new ArrayList<>();

    public Wardrobe7Model() {
    }

    public WwWardrobeItem get(int index) {
        // An index past the end gives null; e.g. on a page of 3 items, index 3 returns null.
        return wwWardrobeItems.size() - 1 >= index ? wwWardrobeItems.get(index) : null;
    }

    public void add(WwWardrobeItem wwWardrobeItem) {
        wwWardrobeItems.add(wwWardrobeItem);
    }

    public static List<Wardrobe7Model> getWardrobe7ModelList(List<WwWardrobeItem> wwWardrobeItemList) {
        if (wwWardrobeItemList == null) {
            return null;
        }

        List<Wardrobe7Model> wardrobeModels = new ArrayList<>();

        // E.g. 16 items give pages of 7, 7 and 2. An empty list gives an empty result, and a null
        // list gives null.
        for (int i = 0; i < wwWardrobeItemList.size(); i = i + 7) {
            Wardrobe7Model wardrobe7Model = new Wardrobe7Model();
            wardrobe7Model.add(wwWardrobeItemList.get(i));
            for (int j = 1; j < 7; j++) {
                if (i + j < wwWardrobeItemList.size()) {
                    wardrobe7Model.add(wwWardrobeItemList.get(i + j));
                }
            }

            wardrobeModels.add(wardrobe7Model);
        }

        return wardrobeModels;
    }
}
