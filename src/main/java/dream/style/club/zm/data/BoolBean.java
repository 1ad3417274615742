/*
 * Pairs any value with a mutable selection flag; the value is fixed at construction, and the
 * one-argument constructor leaves choose false.
 */
package dream.style.club.zm.data;

public class BoolBean<T> {

    private T data ;
    private boolean choose;

    public T getData() {
        return data;
    }

    public BoolBean(T data) {
        this.data = data;
    }

    public BoolBean(T data, boolean choose) {
        this.data = data;
        this.choose = choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isChoose() {
        return choose;
    }
}
