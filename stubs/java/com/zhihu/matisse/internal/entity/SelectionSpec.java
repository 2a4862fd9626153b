// Stand-in for Matisse (com.zhihu.matisse.internal.entity.SelectionSpec), not served: the settings of the
// picker being opened, shared by the builder and the picker screen.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean countable;
    public int maxSelectable;
    public List<Filter> filters;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int orientation;
    public int gridExpectedSize;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public int themeId;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** Starts a new selection with the defaults. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypeSet = MimeType.ofImage();
        INSTANCE.countable = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.filters = new ArrayList<>();
        INSTANCE.capture = false;
        INSTANCE.captureStrategy = null;
        INSTANCE.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        INSTANCE.gridExpectedSize = 0;
        INSTANCE.thumbnailScale = 0.5f;
        INSTANCE.imageEngine = new GlideEngine();
        INSTANCE.themeId = 0;
        return INSTANCE;
    }
}
