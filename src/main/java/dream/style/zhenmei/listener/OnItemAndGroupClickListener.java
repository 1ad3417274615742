/*
 * Callback contract that reports a click on a child row by its group index and child index.
 */
package dream.style.zhenmei.listener;

public interface OnItemAndGroupClickListener {
    void onItemClick(int groupPosition, int childPosition);
}
