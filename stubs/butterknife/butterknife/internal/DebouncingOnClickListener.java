// Stand-in for ButterKnife's DebouncingOnClickListener: one click per main-thread turn (a click leaves a mark
// message on the main looper; further clicks are dropped until the looper has passed it).
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Object MARK = new Object();

    @Override
    public final void onClick(View v) {
        if (!MAIN.hasMessages(0, MARK)) {
            MAIN.sendMessage(MAIN.obtainMessage(0, MARK));
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
