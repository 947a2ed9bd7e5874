package com.cymevio.claw.models.doll;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the display case: up to three dolls in the left, center and right slots.
 */
public class Wardrobe3Model implements Serializable {
    public WardrobeModel leftModel;
    public WardrobeModel centerModel;
    public WardrobeModel rightModel;

    /**
     * The slot of the column: 0 left, 1 center, 2 right; any other column is null.
     */
    public WardrobeModel get(int column) {
        switch (column) {
            case 0:
                return leftModel;
            case 1:
                return centerModel;
            case 2:
                return rightModel;
            default:
                return null;
        }
    }

    /**
     * Groups the dolls in order into rows of three; the last row holds the remainder. A null list
     * gives null.
     */
    public static List<Wardrobe3Model> getWardrobe3ModelList(List<WardrobeModel> list) {
        if (list == null) {
            return null;
        }
        List<Wardrobe3Model> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 3) {
            Wardrobe3Model row = new Wardrobe3Model();
            row.leftModel = list.get(i);
            row.centerModel = i + 1 < list.size() ? list.get(i + 1) : null;
            row.rightModel = i + 2 < list.size() ? list.get(i + 2) : null;
            rows.add(row);
        }
        return rows;
    }
}
