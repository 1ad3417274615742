/*
 * Declares an empty public class with no fields or methods.
 */
package dream.style.zhenmei.main;

public class MyCpp {
}
