/*
 * Callback for picker changes; OneColumnPicker calls onMinChange and then changeText.
 */
package ir.dalrebex.user.views.styledViews;

public interface ChooseLayoutInterface {
    void onMinChange(Integer oldVal , Integer newVal);
    void onMaxChange(Integer oldVal , Integer newVal);
    void changeText();

}
