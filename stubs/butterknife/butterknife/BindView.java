// Stand-in for ButterKnife 8's @BindView; the checked-in X_ViewBinding files do the binding.
package butterknife;

public @interface BindView {
    int value();
}
