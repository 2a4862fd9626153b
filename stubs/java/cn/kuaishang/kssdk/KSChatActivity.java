// Stand-in for the Kuaishang customer-service SDK's chat screen: a plain screen with a title and one line saying
// that no agent is online (there is no Kuaishang service behind the stand-in). Built in code, no resources.
package cn.kuaishang.kssdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KSChatActivity extends Activity {
    public static final String TITLE = "在线客服";
    public static final String STATUS_TEXT = "客服暂时不在线，请稍后再试";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(TITLE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(title);

        TextView status = new TextView(this);
        status.setText(STATUS_TEXT);
        status.setPadding(0, padding, 0, 0);
        root.addView(status);

        setContentView(root);
    }
}
