package ir.brirorio.model.interfaces;

/**
 * The profile an AccountHeader shows: a name, a small icon and the name's text colour.
 */
public interface IProfile {

    String getName();

    /**
     * A drawable resource, or 0 for none.
     */
    int getIcon();

    int getTextColor();
}
