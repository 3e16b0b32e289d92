// Stand-in for ButterKnife 8's @BindView; the checked-in X_ViewBinding files do the binding (read at run
// time only for a class that has none).
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
    int value();
}
