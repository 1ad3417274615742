/*
 * Declares an empty class; it has no members and shows nothing.
 */
package dream.style.zhenmei.dialog;

public class LeaveCashierDialog {
}
