// Stand-in for GuideView's GuideListener (smartdevelop.ir.eram.showcaseviewlib is not served):
// told of the dismissal, with the target view the guide pointed at.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
