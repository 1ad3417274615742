/*
 * Carries a status, message and DataBean by passing all three unchanged to the NullBean
 * constructor. DataBean holds four int fields that read 0 until set, and unlike some sibling beans
 * it does not implement Serializable.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class RewardStatusBean extends NullBean<RewardStatusBean.DataBean> {
    public RewardStatusBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }


    public static class DataBean {
        private int task_future_day;
        private int task_children_num;
        /**
         * Stored on its own rather than computed from task_children_num, so nothing here keeps the
         * two consistent.
         */
        private int difference_num;
        private int can_reward_status;

        public int getTask_future_day() {
            return task_future_day;
        }

        public void setTask_future_day(int task_future_day) {
            this.task_future_day = task_future_day;
        }

        public int getTask_children_num() {
            return task_children_num;
        }

        public void setTask_children_num(int task_children_num) {
            this.task_children_num = task_children_num;
        }

        public int getDifference_num() {
            return difference_num;
        }

        public void setDifference_num(int difference_num) {
            this.difference_num = difference_num;
        }

        public int getCan_reward_status() {
            return can_reward_status;
        }

        public void setCan_reward_status(int can_reward_status) {
            this.can_reward_status = can_reward_status;
        }
    }
}
