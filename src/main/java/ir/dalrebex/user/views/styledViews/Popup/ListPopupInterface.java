/*
 * Callback that receives the popup and the zero-based index of the clicked row.
 */
package ir.dalrebex.user.views.styledViews.Popup;

public interface ListPopupInterface {
    void OnItemClickListener(ListPopup listPopup, int position);
}
