// Stand-in for the Kuaishang customer-service SDK: builds the Intent that opens the customer-service chat
// (the stand-in's own plain screen, cn.kuaishang.kssdk.KSChatActivity).
package cn.kuaishang.kssdk.util;

import android.content.Context;
import android.content.Intent;

import cn.kuaishang.kssdk.KSChatActivity;

public class KSIntentBuilder {
    private final Context context;

    public KSIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, KSChatActivity.class);
    }
}
