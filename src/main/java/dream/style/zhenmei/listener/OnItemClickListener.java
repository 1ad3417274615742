/*
 * Callback contract that reports a click on a single list entry by its position.
 */
package dream.style.zhenmei.listener;

/**
 * 条目点击事件
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
