// Stand-in for ButterKnife 7's @Bind; the checked-in X$$ViewBinder files do the binding.
package butterknife;

public @interface Bind {
    int[] value();
}
