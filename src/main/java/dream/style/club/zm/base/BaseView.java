/*
 * Callback through which a view receives an error code and message.
 */
package dream.style.club.zm.base;

public interface BaseView {

    void onError(int code, String msg);
}
