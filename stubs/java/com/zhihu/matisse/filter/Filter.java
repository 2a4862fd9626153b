// Stand-in for Matisse (com.zhihu.matisse.filter.Filter), not served: a rule the picker applies to an
// item before letting the user select it.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** One kilo: sizes are written as e.g. 5 * K * K bytes. */
    public static final int K = 1024;

    /** The types this filter looks at. */
    protected abstract Set<MimeType> constraints();

    /** Why the item cannot be selected, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);

    /** True when the item is of one of the constrained types. */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraints()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
