// Stand-in for ButterKnife's @OnClick; the checked-in binding files set the listeners (read at run time
// only for a class that has none).
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int[] value();
}
