// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): how a
// header/footer follows the content. The stand-in layout moves every header/footer along with the
// content, whatever the style.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
