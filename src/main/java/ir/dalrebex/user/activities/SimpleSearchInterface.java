/*
 * Declares one callback, onClickAdvancedSearch, which takes a boolean withHelp flag.
 */
package ir.dalrebex.user.activities;

public interface SimpleSearchInterface {
    void onClickAdvancedSearch(boolean withHelp);
}
