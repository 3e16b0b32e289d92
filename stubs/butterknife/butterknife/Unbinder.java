// Stand-in for ButterKnife 8's Unbinder.
package butterknife;

public interface Unbinder {
    void unbind();
}
