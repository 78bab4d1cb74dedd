/*
 * Declares an empty public class with no fields or methods.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

public class ReportAgentInterface {
}
