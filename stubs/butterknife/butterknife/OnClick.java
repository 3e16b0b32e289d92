// Stand-in for ButterKnife's @OnClick; the checked-in binding files set the listeners.
package butterknife;

public @interface OnClick {
    int[] value();
}
