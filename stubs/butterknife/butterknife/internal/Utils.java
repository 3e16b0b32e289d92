// Stand-in for ButterKnife 8's internal Utils, called by the checked-in X_ViewBinding files.
package butterknife.internal;

import android.view.View;

public final class Utils {
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        // Real ButterKnife throws this too, but names the resource entry instead of the hex id.
        if (view == null) {
            throw new IllegalStateException("Required view 0x" + Integer.toHexString(id) + " for " + who + " was not found");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View 0x" + Integer.toHexString(id) + " for " + who + " is a " + view.getClass().getName(), e);
        }
    }
}
