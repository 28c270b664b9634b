// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (a library not served here): keeps
// which rows of a list are open, by row id, across recycled SwipeRevealLayouts. Written from the
// app's callers (adapters/MessagesAdapter.kt).
package com.chauthai.swipereveallayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private boolean openOnlyOne;

    /** When true, opening a row closes every other open row. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Ties the layout to the row id and shows that row open or closed, as it was left. */
    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.listener = null;
        layout.setOpen(openIds.contains(id), false);
        layout.listener = (row, open) -> {
            if (!open) {
                openIds.remove(id);
                return;
            }
            if (openOnlyOne) {
                for (String other : new ArrayList<>(openIds)) {
                    openIds.remove(other);
                    SwipeRevealLayout otherRow = layouts.get(other);
                    if (otherRow != null && otherRow != row) otherRow.setOpen(false, true);
                }
            }
            openIds.add(id);
        };
    }
}
