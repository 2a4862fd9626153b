// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.listener.OnDismissListener), not served:
// told when a picker is dismissed; o is the picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
