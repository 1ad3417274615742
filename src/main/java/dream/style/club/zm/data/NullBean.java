/*
 * Generic reply envelope of status code, message and a payload of type T; subclasses fix T to
 * their own DataBean, and NetGo passes a listener only the payload when the status is 200.
 */
package dream.style.club.zm.data;

/**
 * Response envelope {"status", "msg", "data"}. Only status 200 counts as success.
 */
public class NullBean<T> {
    private int status;
    private String msg;
    private T data;

    public NullBean(int status, String msg, T data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
