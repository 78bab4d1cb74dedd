/*
 * Declares one callback, onPageChangeListener, which receives an int page index.
 */
package ir.dalrebex.user.activities;

public interface SearchViewPagerInterface {
    void onPageChangeListener(int page);
}
