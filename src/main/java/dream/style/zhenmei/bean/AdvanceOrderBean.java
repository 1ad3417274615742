/*
 * Declares no fields or methods, so instances carry no data.
 */
package dream.style.zhenmei.bean;

public class AdvanceOrderBean {
}
