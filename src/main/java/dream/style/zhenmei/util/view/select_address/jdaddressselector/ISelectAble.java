package dream.style.zhenmei.util.view.select_address.jdaddressselector;

/**
 * One choosable entry of an address level.
 */
public interface ISelectAble {
    String getName();

    int getId();

    Object getArg();
}
