package ir.brirorio.interfaces;

/**
 * Two-state toggle: each crossfade call flips what isCrossfaded reports.
 */
public interface ICrossfader {
    /**
     * Crossfades from mini-drawer to normal drawer and vice versa
     */
    public void crossfade();

    /**
     * Returns whether the view is currently crossfaded
     */
    public boolean isCrossfaded();
}
